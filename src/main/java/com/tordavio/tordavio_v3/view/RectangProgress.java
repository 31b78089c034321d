/*
 * Two-sided slider split at its centre: touching left of centre sets a left value, right of centre
 * sets a right value, each scaled by a maximum of 100. The touch x is kept in moveX. onDraw fills
 * the strip between the centre and moveX with a tiled progress image, then draws a centre
 * indicator and a thumb at moveX. calcLeft and calcRight turn moveX into values, and
 * setLeftProgress and setRightProgress go the other way. The listener gets both values on finger
 * up. init runs from onSizeChanged and scales the strip images to the view width, so drawing and
 * value maths depend on the view being sized.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordavio.tordavio_v3.R;

/**
 * android 双向滑动进度条
 */
public class RectangProgress extends AppCompatImageView {
    //是否是按住滑动
    private boolean isMove = false;
    //标记是否越界
    private boolean isOver = false;
    //判断是否在左半边
    private boolean isLeftDirection = false;
    // 进度条最大值
    private int leftMax = 100;
    private int rightMax = 100;
    //进度条当前进度值
    private int leftNumb = 100;
    private int rightNumb = 100;
    /**
     * The centre indicator. It also sets the measured height and the starting moveX.
     */
    private Bitmap mBitmapOver;
    /**
     * The progress image redrawn once at base size, used as the tile for the fill shader.
     */
    private Bitmap mBitmapBG;
    private Bitmap mBitmapPro;
    private Bitmap mBitmapThumb;
    private Bitmap mBitmapBottom;
    //底图的宽高
    private int baseWidth, baseHeight;
    private Paint mPaint;
    /**
     * Touch x in view pixels: the moving edge of the fill and the centre of the thumb.
     */
    private int moveX;
    private int moveY;
    /**
     * Top of the bottom strip, taken as half the view height when init runs.
     */
    private int BaseTop;

    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    private RectangProgressListener progressListener;


    public RectangProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RectangProgress(Context context) {
        this(context, null);
    }

    public RectangProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // Loaded in an instance initializer so both exist for onMeasure, which runs before
        // onSizeChanged calls init.
        mBitmapOver = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.mic_indicator))).getBitmap();
        mBitmapThumb = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.mic_thumb))).getBitmap();
    }

    private void init() {
        mPaint = new Paint();
        mBitmapBottom = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.mic_sk_bottom))).getBitmap();
        // scaleSmall stretches the image to getWidth(), so init needs the view already sized.
        mBitmapBottom = scaleSmall(mBitmapBottom);

        mBitmapPro = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.mic_sk_progress))).getBitmap();
        mBitmapPro = scaleSmall(mBitmapPro);

        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        baseHeight = mBitmapBottom.getHeight();
        baseWidth = mBitmapBottom.getWidth();
        //移动起始点
        moveX = baseWidth / 2 - mBitmapOver.getWidth() / 2 + mBitmapThumb.getWidth() / 4;
        BaseTop = getHeight()/2;
        leftMax = 100;
        rightMax = 100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size plus the thumb width, within what the parent allows. The
        // height ignores the parent and is the indicator plus the thumb.
        widthMeasureSpec = resolveSize(MeasureSpec.getSize(widthMeasureSpec) + mBitmapThumb.getWidth(), widthMeasureSpec);
        heightMeasureSpec = mBitmapOver.getHeight() + mBitmapThumb.getHeight();
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // init reloads and rescales the strip bitmaps on each size change. mBitmapBG is built only
        // once, in the first draw.
        init();
        if (progressListener!=null){
            // showUi fires after every size change, when getWidth is valid for setLeftProgress and
            // setRightProgress.
            progressListener.showUi();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until init has given the base a size.
        if (baseWidth > 0 && baseHeight > 0) {

            if (mBitmapBG == null) {
                mBitmapBG = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
                Canvas canvasBG = new Canvas(mBitmapBG);
                canvasBG.drawBitmap(mBitmapPro, null, new Rect(0, 0, baseWidth, baseHeight), mPaint);
            }

            //底部的背景
            drawBottom(canvas);
            //进度条的渲染
            drawProgress(canvas);
            //指示器
            drawIndicator(canvas);
            //分割点
            drawThumb(canvas);
        }
    }

    /**
     * 对图形需要做拉伸，缩小到控件宽度
     */
    private Bitmap scaleSmall(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        //拉伸图片
        float scaleHeight = 1;
        int w = bitmap.getWidth();
        // Only the width scales. A 100-wide image in a 400-wide view gets factor 4.0, with height
        // unchanged.
        matrix.postScale(getWidth() / (float) w, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    private void drawBottom(Canvas canvas) {
        canvas.drawBitmap(mBitmapBottom, 0, BaseTop, mPaint);
    }

    private void drawProgress(Canvas canvas) {
        // 着色器，进度条
        mPaint.setShader(new BitmapShader(mBitmapBG, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // The left side fills from moveX to the centre, and the right side from the centre to
        // moveX, with the centre taken as baseWidth / 2.
        if (isLeftDirection) {
            canvas.drawRect(moveX, BaseTop, baseWidth / 2, BaseTop + baseHeight, mPaint);
        } else {
            canvas.drawRect(baseWidth / 2, BaseTop, moveX, BaseTop + baseHeight, mPaint);
        }
    }

    private void drawThumb(Canvas canvas) {
        // The thumb is drawn only while moveX lies within the base. When overflowing it is pinned
        // to the right edge, near the left edge it is clamped to 0, and otherwise it is centred on
        // moveX.
        if (isInRectang()) {
            if (isOver) {
                canvas.drawBitmap(mBitmapThumb, getWidth() - mBitmapThumb.getWidth(),
                        getHeight() / 2 - mBitmapBottom.getHeight() / 2, mPaint);
            } else {
                if (moveX - mBitmapThumb.getWidth() / 2 < 0) {
                    canvas.drawBitmap(mBitmapThumb, 0,
                            getHeight() / 2 - mBitmapBottom.getHeight() / 2, mPaint);
                } else {
                    canvas.drawBitmap(mBitmapThumb, moveX - mBitmapThumb.getWidth() / 2,
                            getHeight() / 2 - mBitmapBottom.getHeight() / 2, mPaint);
                }
            }
        }
    }

    private void drawIndicator(Canvas canvas) {
        // Horizontally centred on the base.
        canvas.drawBitmap(mBitmapOver, baseWidth / 2 - mBitmapOver.getWidth() / 2, (float) (getHeight() / 7.3), mPaint);
    }


    private boolean isInRectang() {
        return moveX >= 0 && moveX <= baseWidth;
    }

    private boolean isOverWidth() {
        // True when a thumb starting at moveX would reach the right edge. For width 430 and a
        // 30-wide thumb, that is moveX of 400 or more.
        return moveX + mBitmapThumb.getWidth() >= getWidth() ? true : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on DOWN refuses the gesture when x is outside the base.
                if (x<0 || x>baseWidth){
                    return false;
                }
                isMove = true;
                moveX = (int) x;
                moveY = (int) y;
                isOver = isOverWidth();
                postInvalidate();
                // Falls through, so a tap sets the side and the values as a drag does.
            case MotionEvent.ACTION_MOVE:
                // A move outside the base leaves moveX and the values unchanged.
                if (x < 0 || x > baseWidth) {
                    return false;
                }
                isMove = true;
                moveX = (int) x;
                moveY = (int) y;
                isOver = isOverWidth();
                // The side is chosen against half the view width.
                if (moveX > getWidth() / 2) {
                    isLeftDirection = false;
                } else {
                    isLeftDirection = true;
                }

                if (isLeftDirection) {
                    calcLeft();
                } else {
                    calcRight();
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Values are reported only on release; a drag redraws without notifying.
                isMove = false;
                if (progressListener != null) {
                    progressListener.progress(leftNumb, rightNumb);
                }
                break;
        }
        return true;
    }

    private void calcLeft() {
        int halfWidth = getWidth() / 2;
        // Grows toward the centre. For width 400 and moveX 100, the result is 100 / 200 × 100 =
        // 25.
        leftNumb = (int) ((float) (moveX / (halfWidth * 1.0)) * leftMax);
    }

    private void calcRight() {
        int halfWidth = getWidth() / 2;
        int temp = moveX - halfWidth;
        // Falls toward the right edge. For width 400 and moveX 300, temp is 100 and the value is
        // 100 - 50 = 50; an overflowing thumb forces 0.
        if (isOver) {
            rightNumb = 0;
        } else {
            rightNumb = rightMax - (int) ((float) (temp / (halfWidth * 1.0)) * rightMax);
        }
    }

    public void setSwitchState() {
        int halfWidth = getWidth() / 2;
        // Puts moveX at two thirds of the width (266 for 400) without changing the values or the
        // side.
        moveX = getWidth() / 2 + halfWidth / 3;
        postInvalidate();
    }

    public void setLeftProgress(int progress) {
        // A progress above the maximum is ignored; negative values are not checked.
        if (progress > leftMax) {
            return;
        }
        int halfWidth = getWidth() / 2;
        // The inverse of calcLeft: 25 with width 400 gives moveX 50.
        moveX = (int) (progress / (leftMax * 1.0) * halfWidth);
        leftNumb = progress;
        isLeftDirection = true;
        isOver = isOverWidth();
        postInvalidate();
    }

    public void setRightProgress(int progress) {
        if (progress > rightMax) {
            return;
        }
        int halfWidth = getWidth() / 2;
        // The inverse of calcRight: 50 with width 400 gives 100 + 200 = 300.
        moveX = (int) ((rightMax - progress) / (rightMax * 1.0) * halfWidth) + halfWidth;
        rightNumb = progress;
        isLeftDirection = false;
        isOver = isOverWidth();
        postInvalidate();
    }

    public int getLeftProgress() {
        return leftNumb;
    }

    public int getRightProgress() {
        return rightNumb;
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

    public void setProgressListener(RectangProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface RectangProgressListener {
        void progress(int left, int right);
        void showUi();
    }
}
