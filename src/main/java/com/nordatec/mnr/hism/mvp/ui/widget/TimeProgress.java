/*
 * A horizontal time-slider view: setEvaluates fills three parallel lists (segment start fractions,
 * stop fractions and display times) that share one index per item. onLayout widens the padding so
 * the thumb and its date label fit, and onDraw paints a blue track, one white segment per item,
 * and a shadowed thumb with the selected time above it. Dragging moves the thumb, getIndex maps
 * its position to the nearest item, and release snaps the thumb to that item's segment centre and
 * reports the index through OnProgressListener. setProgress selects an item from code in the same
 * way.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordatec.mnr.hism.app.base.BaseApplication;
import com.nordatec.mnr.hism.mvp.model.vo.MultiPhaseImageResponesVo;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

public class TimeProgress extends View {
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint circlePaint;
    private Paint mTextPaint;

    private int width;
    private int height;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Both this text size and mCircleRadius are 10dp converted to pixels once, when the view is
     * created.
     */
    private float mTextSize = ArtUtils.dip2px(BaseApplication.getContext(), 10);
    private float currentProgress;
    private int mCircleRadius = ArtUtils.dip2px(BaseApplication.getContext(), 10);
    private int textWidth;
    private int textHeight;
    private float maxProgress;
    /**
     * Fractions of (width - paddingLeft) where each item's segment begins on the x axis; stopY
     * holds the matching ends and times the labels, all at the same index.
     */
    private List<Float> startY = new ArrayList<>();
    private List<Float> stopY = new ArrayList<>();
    private List<String> times = new ArrayList<>();
    private OnProgressListener onProgressListener;
    /**
     * Label drawn above the thumb; stays empty until a move, release or setProgress picks an item.
     */
    String timeText = "";

    /**
     * This constructor also calls initPaint, so a view built in code has its paints set.
     */
    public TimeProgress(Context context) {
        super(context);
        initPaint();
    }

    public TimeProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TimeProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#264fca"));
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // The round cap gives the track rounded ends; progressPaint has no cap set, so its
        // segments keep square ends at the same 15dp thickness.
        bgPaint.setStrokeWidth(ArtUtils.dip2px(BaseApplication.getContext(), 15));

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#ffffff"));
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(ArtUtils.dip2px(BaseApplication.getContext(), 15));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#FFFFFF"));
        // The circle's shadow comes from this layer, and onDraw switches the view to a software
        // layer before drawing the circle.
        circlePaint.setShadowLayer(ArtUtils.dip2px(BaseApplication.getContext(), 2), 0, 0, Color.parseColor("#38000000"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(9);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setColor(Color.parseColor("#ffffff"));
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        //测量高度
        textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        // Leaves room for the label at radius*1.3 above centre, mirrored below, e.g. radius 30px
        // and text height 35px give (39 + 35) * 2 = 148px.
        height = (int) ((mCircleRadius * 1.3 + textHeight) * 2);
        // resolveSize keeps 148 under UNSPECIFIED, caps it under AT_MOST and replaces it under
        // EXACTLY.
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Minimum is the circle diameter plus 2dp on each side; an EXACTLY spec below that minimum, or
     * any other mode, yields the minimum.
     */
    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result;
        int minHeight = mCircleRadius * 2 + ArtUtils.dip2px(BaseApplication.getContext(), 2) * 2;
        if (specMode == MeasureSpec.EXACTLY) {
            if (specSize < minHeight) {
                result = minHeight;
            } else {
                result = specSize;
            }
        } else {
            result = minHeight;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

        paddingLeft = getPaddingLeft();
        // Padding is raised to at least the thumb radius and then to half the width of a
        // "0000-00-00" label, so a 120px label gives at least 60px each side.
        if (getPaddingLeft() < mCircleRadius) {
            paddingLeft = mCircleRadius;
        }
        paddingRight = getPaddingRight();
        if (getPaddingRight() < mCircleRadius) {
            paddingRight = mCircleRadius;
        }
        textWidth = (int) mTextPaint.measureText("0000-00-00");
        if (paddingLeft < textWidth / 2) {
            paddingLeft = textWidth / 2;
        }
        if (paddingRight < textWidth / 2) {
            paddingRight = textWidth / 2;
        }
        // Pulls the thumb back into the new track range; its initial 0 becomes paddingLeft.
        setCurrentProgress();
        maxProgress = width - paddingLeft - paddingRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(paddingLeft, height / 2, width - paddingRight, height / 2, bgPaint);
        for (int i = 0; i < startY.size(); i++) {
            // Segment x is (width - paddingLeft) * fraction, so with width 1000 and paddingLeft 60
            // item 0 spans 141 to 188.
            canvas.drawLine((width - paddingLeft) * startY.get(i), height / 2, (width - paddingLeft) * stopY.get(i), height / 2, progressPaint);
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        canvas.drawCircle(currentProgress, getHeight() / 2, mCircleRadius, circlePaint);
        // The CENTER text alignment set in initPaint puts the label centred on the thumb's x, with
        // its baseline radius*1.3 above the middle.
        canvas.drawText(timeText, currentProgress, (float) (getHeight() / 2 - mCircleRadius * 1.3), mTextPaint);
    }

    float startX, endX;
    float result;
    private float startProgress = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                // The press position and thumb position are stored so a move shifts the thumb by
                // the drag distance rather than jumping it to the finger.
                startProgress = currentProgress;
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                float distance = endX - startX;
                currentProgress = startProgress + distance;
                setCurrentProgress();
                // Converts pixels to the same fraction scale that startY and stopY use.
                result = currentProgress / (width - paddingLeft);
                index = getIndex(result);
                // With no items getIndex returns 0, so this check leaves the label unchanged.
                if (times.size() > index) {
                    timeText = times.get(index);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                setCurrentProgress();
                result = currentProgress / (width - paddingLeft);

                index = getIndex(result);
                if (times.size() > index) {
                    // stop - 0.025 is the middle of a 0.05-wide segment; stop 0.2 on a 940px scale
                    // gives 164.5.
                    currentProgress = (float) ((width - paddingLeft) * (stopY.get(index) - 0.025));
                    timeText = times.get(index);
                }

                // The listener is called even when times is empty, and then receives 0.
                if (onProgressListener != null) {
                    onProgressListener.onSelect(index);
                }
                invalidate();
                break;
        }
        // Returning true consumes the press, so the view keeps getting move and up events.
        return true;
    }

    //根据比例获取索引
    private int getIndex(float result) {
        // Each item owns its centre plus or minus half the gap to the next centre. With five items
        // the centres are 0.175, 0.3625, 0.55, 0.7375 and 0.925, so 0.3 is above item 0's limit
        // 0.26875 and falls in item 1's range up to 0.45625.
        int index = 0;
        if (times.size() <= 1) {
            return index;
        } else if (result <= stopY.get(0) - 0.025 + (stopY.get(1) - stopY.get(0)) / 2) {
            return index;
        } else {
            // Only middle items are tested here; any value past every middle range falls through
            // to the last item.
            for (int i = 1; i < times.size() - 1; i++) {
                if (result > stopY.get(i) - 0.025 - (stopY.get(i + 1) - stopY.get(i)) / 2 && result <= stopY.get(i) - 0.025 + (stopY.get(i + 1) - stopY.get(i)) / 2) {
                    return i;
                }
            }
        }
        return times.size() - 1;
    }

    private void setMotionProgress(final MotionEvent event) {
        currentProgress = (int) event.getX();
        setCurrentProgress();
        // Gives a 0–100 share of the track, e.g. paddingLeft 60, maxProgress 880 and x 500 give
        // 50.
        float result = (currentProgress - paddingLeft) * 100 / maxProgress;
        if (onProgressListener != null) {
            onProgressListener.onSelect((int) result);
        }
        invalidate();
    }

    /**
     * 动态设置evaluate
     */
    public void setEvaluates(List<MultiPhaseImageResponesVo> data) {
        // All three lists are cleared together so their indexes stay aligned; empty data leaves no
        // segments and no labels.
        times.clear();
        stopY.clear();
        startY.clear();
        if (data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // The first and last segments sit at fixed fractions 0.15 and 0.9. Middle ones sit at
            // 0.15 + 0.75 * i/(n-1), so with five items item 2 starts at 0.525 and stops at 0.575.
            // Every segment is 0.05 wide.
            if (i == 0) {
                startY.add(0.15f);
                stopY.add(0.2f);
            } else if (i == data.size() - 1){
                startY.add(0.9f);
                stopY.add(0.95f);
            } else {
                float middleY = 0.15f + 0.75f * ((float) i) / (data.size() - 1);
                startY.add(middleY);
                stopY.add((float) (middleY + 0.05));
            }
            times.add(data.get(i).getDisplayTime());
        }

    }

    public void setProgress(int index) {
        // An index outside the list shows a toast and leaves the selection and label as they were.
        if (index < 0) {
            ToastUtils.showShort(BaseApplication.getContext(), "当前已是第一个");
            return;
        } else if (index >= times.size()) {
            ToastUtils.showShort(BaseApplication.getContext(), "当前已是最后一个");
            return;
        }
        setCurrentProgress();
        // Uses the same snap-to-centre position as a touch release.
        currentProgress = (float) ((width - paddingLeft) * (stopY.get(index) - 0.025));
        timeText = times.get(index);
        onProgressListener.onSelect(index);
        invalidate();
    }


    /**
     * Keeps the thumb's x within paddingLeft to width - paddingRight.
     */
    private void setCurrentProgress() {
        if (currentProgress < paddingLeft) {
            currentProgress = paddingLeft;
        } else if (currentProgress > width - paddingRight) {
            currentProgress = width - paddingRight;
        }
    }

    /**
     * 选中位置的监听
     */
    public interface OnProgressListener {
        /**
         * Receives an item index from touch release and setProgress, and a 0–100 value from
         * setMotionProgress.
         */
        void onSelect(int index);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
