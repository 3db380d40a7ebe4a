/*
 * A full-width, content-high popup built from a layout resource, with focus, a transparent
 * background and dismissal on outside touches. The constructor inflates the layout, binds the
 * subclass's annotated views with ButterKnife and then calls onViewCreated, so subclasses set up
 * their views there. The show methods place it at the bottom of the anchor's window or directly
 * below the anchor.
 */
package com.bratetor.android.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * 从布局创建的弹出窗口：全宽、高度随内容，点窗口外关闭。
 * 布局中的视图由子类的 ViewBinder 绑定，之后调用 onViewCreated。
 */
public abstract class BasePopupWindow extends PopupWindow {

    private final Context context;

    public BasePopupWindow(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // A background drawable is set because the platform popup relies on it to react to outside
        // touches and dismiss; color 0 keeps it transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ButterKnife.bind(this, getContentView());
        // This runs inside the base constructor, before the subclass's own field initializers and
        // constructor body, so onViewCreated must not rely on them.
        onViewCreated(getContentView());
    }

    protected abstract void onViewCreated(View view);

    public Context getContext() {
        return context;
    }

    /**
     * 显示在 anchor 所在窗口的底部
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示在 anchor 的正下方
     */
    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
