/*
 * Shows a colour-wheel bitmap that the user turns with a finger and reports the colour at the top
 * of the wheel. onSizeChanged loads the wheel image and stretches it to the view size.
 * onTouchEvent turns drags inside the circle into the rotation mTurnDegree, and onDraw draws the
 * bitmap rotated by it and samples a pixel through getCircleColorForDegrees. While a finger is
 * down, each redraw passes that colour to ColorCallBack.getColor; lifting passes the final angle
 * to fingerUpSaveDegrees, so it can be restored later with setDegree.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordavio.tordavio_v3.R;

public class ColorReelView extends View {
    private Paint mPaint;
    private Bitmap mCenterBmp;
    private int mWidth;//画布的宽
    private int mHeight;//画布的高

    private float mDownX;
    private float mDownY;
    private float mMoveX;
    private float mMoveY;
    private float mUpX;
    private float mUpY;

    /**
     * Angle of the last touch sample from calcDegree, so each move adds only the change since
     * then.
     */
    private float mCurrentDegree;
    private float mUpDegree;

    /**
     * Clockwise rotation of the wheel in degrees; addDegree keeps drag results within -360..360.
     */
    private float mTurnDegree = 0;
    /**
     * Half the view width, used as the centre for both x and y and as the wheel radius; this
     * matches the square size that onMeasure sets.
     */
    private float mCircleCenter;

    private Context mContext;
    private AttributeSet mAttrs;
    /**
     * True only between a touch-down and the lift, so colours are reported for finger-driven
     * redraws and not for setDegree.
     */
    private boolean forUser = false;

    public ColorReelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttrs = attrs;
        mContext = context;
    }

    public ColorReelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
    }

    /**
     * Restores a saved angle without calling getColor, because forUser is false outside a touch.
     */
    public void setDegree(float mTurnDegree) {
        this.mTurnDegree = mTurnDegree;
        invalidate();
    }

    //回调接口
    public interface ColorCallBack {
        /**
         * circleColor is the sampled ARGB pixel; the other three arguments are its 0..255
         * channels.
         */
        void getColor(int circleColor, int colorRed, int colorGreen, int colorBlue);

        void fingerUpSaveDegrees(float turnDegrees);
    }

    public void setCallBack(ColorCallBack callBack) {
        if (callBack == null) {
            this.callBack = new ColorCallBack() {
                @Override
                public void getColor(int circleColor, int colorRed, int colorGreen, int colorBlue) {

                }

                @Override
                public void fingerUpSaveDegrees(float turnDegrees) {

                }
            };
        }
        this.callBack = callBack;
    }

    private ColorCallBack callBack;

    /**
     * Runs from onSizeChanged on each positive size, so the wheel image is decoded and stretched
     * to the current size again each time; scaleBitmap recycles the decoded original.
     */
    private void init() {
        TypedArray typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.ColorReel);
        mCenterBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.lb_colorreel);
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mCircleCenter = (float) mWidth / 2;
        mCenterBmp = scaleBitmap(mCenterBmp, mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        // Rotates about the view centre, so the wheel spins in place.
        matrix.preRotate(mTurnDegree, mWidth / 2, mHeight / 2);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//抗锯齿
        canvas.drawBitmap(mCenterBmp, matrix, mPaint);

        // Sampling happens on every draw; only the callback depends on forUser.
        int circleColor = getCircleColorForDegrees(mTurnDegree);
        if (callBack != null) {
            if (forUser) {
                callBack.getColor(circleColor, Color.red(circleColor), Color.green(circleColor), Color.blue(circleColor));
            }
        }
    }


    /**
     * Stretches each axis separately to newWidth x newHeight and then recycles the source, so
     * callers must not keep using the bitmap they pass in.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Matrix m = new Matrix();
        // 对图片进行拉伸，缩短
        m.postScale((float) newWidth / w, (float) newHeight / h);
        Bitmap desBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);

        // 回收位图
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return desBitmap;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        if (w > 0 && h > 0) {
            init();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller of the two spec sizes, so the wheel is square.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    //判断触摸点是不是在圆圈之内
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Works in coordinates relative to the centre (r, r).
        float r = mCircleCenter;
        float touchX = event.getX() - r;
        float touchY = event.getY() - r;
        float touchDistance = (float) Math.sqrt(touchX * touchX + touchY * touchY);
        // Touches outside the inscribed circle return false, so a drag that leaves the circle
        // stops turning the wheel; a lift or cancel anywhere still ends the drag and reports the
        // angle.
        if (touchDistance <= mCircleCenter || event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    // mHeight / 2 equals mCircleCenter for the square view; both are passed to
                    // calcDegree as the centre.
                    mCurrentDegree = calcDegree(mCircleCenter, mHeight / 2, mDownX, mDownY);
                    forUser = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    forUser = true;
                    mMoveX = event.getX();
                    mMoveY = event.getY();
                    mDownX = mMoveX;
                    mDownY = mMoveY;
                    float moveDegree = calcDegree(mCircleCenter, mHeight / 2, mMoveX, mMoveY);
                    float newDegree = moveDegree - mCurrentDegree;
                    // Removes the jump of about 360 when the finger crosses the 0-degree line on
                    // the right: 355 to 5 gives -350, corrected to +10.
                    if (newDegree < -270) {
                        newDegree = newDegree + 360;
                    } else if (newDegree > 270) {
                        newDegree = newDegree - 360;
                    }
                    addDegree(newDegree);
                    mCurrentDegree = moveDegree;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    forUser = false;
                    if (callBack != null) {
                        // Reports the final angle once per gesture, on cancel as well as on lift.
                        callBack.fingerUpSaveDegrees(mTurnDegree);
                    }
                    break;
            }
        } else {

            return false;
        }
        return true;
    }

    /**
     * 获取触摸点与中心点组成的向量和轴所成角度
     *
     * @param centerX 轴X坐标
     * @param centerY 轴Y坐标
     * @param touchX  触摸点X坐标
     * @param touchY  触摸点Y坐标
     * @return 角度
     */
    private float calcDegree(float centerX, float centerY, float touchX, float touchY) {
        // The parameters are reused as offsets from the centre. The angle runs clockwise from the
        // positive x axis and falls in [0, 360), except on the vertical through the centre, which
        // gives 90 below it and -90 above it.
        centerX = touchX - centerX;
        centerY = touchY - centerY;

        double tan = 0.0; // tan角度,斜率
        double angle = 0.0;// 计算触摸点角度
        if (centerX != 0) {
            tan = Math.abs(centerY / centerX);
            if (centerX > 0f && centerY >= 0f) {// 第一象限
                angle = Math.atan(tan);// 返回的是弧度
            } else if (centerX > 0 && centerY < 0) {// 第二
                angle = Math.PI * 2 - Math.atan(tan);
            } else if (centerX < 0 && centerY >= 0) {// 三象限
                angle = Math.PI - Math.atan(tan);
            } else {// 四象限
                angle = Math.PI + Math.atan((tan));
            }
        } else {
            if (centerY > 0f) {
                angle = Math.PI / 2;
            } else {
                angle = -Math.PI / 2;
            }
        }
        // 返回的角度先转成度数再返回
        angle = angle * 180 / Math.PI;
        return (float) angle;
    }

    private void addDegree(float newDegree) {
        // Java's % keeps the sign, so 370 becomes 10 and -400 becomes -40; exactly 360 or -360 is
        // left as it is.
        mTurnDegree += newDegree;
        if (mTurnDegree > 360 || mTurnDegree < -360) {
            mTurnDegree = mTurnDegree % 360;
        }
    }

    /**
     * Picks the bitmap pixel that the clockwise rotation has brought to the top of the screen. A
     * pixel at angle p appears at p + turn, and the top is -90, so p = -90 - turn.
     */
    private int getCircleColorForDegrees(float mTurnDegree) {

        //取反
        mTurnDegree = -90 - mTurnDegree;
        if (mTurnDegree > 360 || mTurnDegree < -360) {
            mTurnDegree = mTurnDegree % 360;
        }
        // The x offset uses the full radius and y uses radius - 40, so at turn 0 the point is 40
        // px below the top centre, and at turn 90 it is at the left edge, mid-height.
        double loc_x = mCircleCenter * Math.cos(mTurnDegree * Math.PI / 180) +
                mCircleCenter;
        double loc_y = (mCircleCenter - 40) * Math.sin(mTurnDegree * Math.PI / 180) +
                mCircleCenter;
        int intX = (int) loc_x;
        int intY = (int) loc_y;
        // A point at 2r is one past the last pixel column or row; it is moved back by one so
        // getPixel stays inside the bitmap.
        if (intX == mCenterBmp.getWidth()) {
            intX = intX - 1;
        }
        if (intY == mCenterBmp.getHeight()) {
            intY = intY - 1;
        }
        return mCenterBmp.getPixel(intX, intY);
    }
}
