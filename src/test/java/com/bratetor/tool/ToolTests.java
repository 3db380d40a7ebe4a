package com.bratetor.tool;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Shared step of the tool tests that show pictures. */
public final class ToolTests {

    private ToolTests() {
    }

    /**
     * Without native libraries Fresco.initialize stops before it sets up the controller builder that
     * the image loader asks for; the image pipeline itself is up, so the builder is set here.
     */
    public static void frescoReady() throws Exception {
        Field supplier = Fresco.class.getDeclaredField("sDraweeControllerBuilderSupplier");
        supplier.setAccessible(true);
        if (supplier.get(null) == null) {
            supplier.set(null, new PipelineDraweeControllerBuilderSupplier(RuntimeEnvironment.getApplication()));
        }
    }
}
