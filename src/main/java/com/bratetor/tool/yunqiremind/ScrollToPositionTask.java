/*
 * Runnable that scrolls a YunqiRemindFragment's recycler view to a stored adapter position; the
 * fragment posts it after its list has loaded.
 */
package com.bratetor.tool.yunqiremind;

class ScrollToPositionTask implements Runnable {

    final YunqiRemindFragment fragment;
    final int position;

    ScrollToPositionTask(YunqiRemindFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.getRecyclerView().scrollToPosition(position);
    }

}
