/*
 * Tests the text form of lock patterns and how the view fills in skipped dots. Item.of(a, b) is
 * written as the digit 3a + b, so the order of the pattern survives a round trip through the
 * string. The last test draws on a LockPatternView and collects what its listener appends.
 */
package com.bratetor.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratetor.startup.OnboardTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternCodecTest {

    @Test
    public void encodeThenDecodeGivesTheSamePattern() {
        List<Item> pattern = Arrays.asList(Item.of(0, 0), Item.of(1, 1), Item.of(2, 2), Item.of(2, 1), Item.of(1, 0));
        String text = PatternCodec.encode(pattern);
        // Traced: (0,0)=0, (1,1)=4, (2,2)=8, (2,1)=7, (1,0)=3.
        assertEquals("04873", text);
        assertEquals(pattern, PatternCodec.decode(text));
    }

    @Test
    public void decodeSkipsOtherCharactersAndNull() {
        // Only the digits 0 to 8 map to dots, so x, 9 and - are dropped, leaving 1=(0,1) and
        // 8=(2,2).
        assertEquals(Arrays.asList(Item.of(0, 1), Item.of(2, 2)), PatternCodec.decode("1x9-8"));
        assertTrue(PatternCodec.decode(null).isEmpty());
    }

    @Test
    public void crossingAnUnusedDotJoinsIt() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        final List<Item> detected = new ArrayList<Item>();
        // Only onDataAppended collects dots; the other callbacks are left empty.
        view.setOnPatternListener(new ItemListener() {
            @Override public void onPatternStart() { }
            @Override public void updateLock() { }
            @Override public void onDataLoaded(List<Item> pattern) { }
            @Override public void onDataAppended(List<Item> pattern) {
                detected.addAll(pattern);
            }
        });
        // 0 to 2 passes over 1, and 2 to 8 over 5.
        OnboardTestSupport.draw(view, 0, 2, 8);
        // The three drawn dots come back as five, with 1 and 5 inserted in drawing order.
        assertEquals("01258", PatternCodec.encode(detected));
    }
}
