/*
 * Enables a view only while every registered TextView holds text. Each added view gets this object
 * as its TextWatcher, and every edit re-checks all of them, then toggles the view's enabled state
 * and dims it to half opacity when it is disabled. removeViews detaches the watcher, so the fields
 * no longer drive the view.
 */
package com.nordatec.mnr.hism.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框都有内容时按钮才可点击
 */
public class InputTextHelper implements TextWatcher {
    private final View mView;
    private final List<TextView> mViewSet = new ArrayList<>();

    public InputTextHelper(View view) {
        this.mView = view;
    }

    public void addViews(TextView... views) {
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // The check runs once right away so the view's state matches any text already in the
        // fields; the Editable argument is ignored, so null is fine.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no views registered the loop is skipped and the view is enabled.
        for (TextView view : mViewSet) {
            if (view.getText() == null || view.getText().toString().length() == 0) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        // Returning early when nothing changed avoids resetting the alpha on every keystroke.
        if (enabled == mView.isEnabled()) {
            return;
        }
        mView.setEnabled(enabled);
        mView.setAlpha(enabled ? 1f : 0.5f);
    }
}
