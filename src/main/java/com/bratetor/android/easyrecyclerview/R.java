package com.bratetor.android.easyrecyclerview;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int easy_refreshable = 2130771980;
        public static final int easy_layout_empty = 2130771981;
        public static final int easy_layout_progress = 2130771982;
        public static final int easy_layout_error = 2130771983;
        public static final int easy_layout_moreProgress = 2130771984;
        public static final int easy_layout_recyclerView = 2130771985;
        public static final int erv_layout_newLine = 2130771978;
        public static final int erv_layout_weight = 2130771979;
        public static final int isHeader = 2130771986;
        public static final int headerDisplay = 2130771987;
        public static final int sectionManager = 2130771989;
        public static final int firstPosition = 2130771988;
        public static final int headerMarginStart = 2130771990;
        public static final int headerMarginEnd = 2130771991;
        public static final int grid_columnWidth = 2130771992;
        public static final int grid_numColumns = 2130771993;
        public static final int layoutManager = 2130772060;
        public static final int spanCount = 2130772061;
        public static final int reverseLayout = 2130772062;
        public static final int stackFromEnd = 2130772063;
    }

    public static final class styleable {
        public static final int[] EasyFlowLayoutManager = new int[]{16842931, 2130771978, 2130771979};
        public static final int EasyFlowLayoutManager_android_layout_gravity = 0;
        public static final int EasyFlowLayoutManager_erv_layout_newLine = 1;
        public static final int EasyFlowLayoutManager_erv_layout_weight = 2;
        public static final int[] EasyRecyclerView = new int[]{2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
        public static final int EasyRecyclerView_easy_refreshable = 0;
        public static final int EasyRecyclerView_easy_layout_empty = 1;
        public static final int EasyRecyclerView_easy_layout_progress = 2;
        public static final int EasyRecyclerView_easy_layout_error = 3;
        public static final int EasyRecyclerView_easy_layout_moreProgress = 4;
        public static final int EasyRecyclerView_easy_layout_recyclerView = 5;
        public static final int[] EasySectionLayoutManager = new int[]{2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
        public static final int EasySectionLayoutManager_isHeader = 0;
        public static final int EasySectionLayoutManager_headerDisplay = 1;
        public static final int EasySectionLayoutManager_sectionManager = 3;
        public static final int EasySectionLayoutManager_firstPosition = 2;
        public static final int EasySectionLayoutManager_headerMarginStart = 4;
        public static final int EasySectionLayoutManager_headerMarginEnd = 5;
        public static final int[] EasySectionLayoutManager_Grid = new int[]{2130771992, 2130771993};
        public static final int EasySectionLayoutManager_Grid_grid_columnWidth = 0;
        public static final int EasySectionLayoutManager_Grid_grid_numColumns = 1;
        public static final int[] RecyclerView = new int[]{16842948, 2130772060, 2130772061, 2130772062, 2130772063};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_stackFromEnd = 4;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131427358;
        public static final int inline = 2131427370;
        public static final int end = 2131427369;
        public static final int overlay = 2131427371;
        public static final int sticky = 2131427373;
        public static final int auto_fit = 2131427376;
        public static final int match_header = 2131427375;
        public static final int linear = 2131427374;
        public static final int grid = 2131427354;
        public static final int start = 2131427372;
    }

    public static final class drawable {
        public static final int erv_more_progress_particle = 2130837562;
        public static final int erv_back_top = 2130837560;
        public static final int erv_more_progress = 2130837561;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361817;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361818;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361819;
    }
}
