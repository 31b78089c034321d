/*
 * Draws a round volume knob: a background arc with a coloured progress arc over it, minus and plus
 * signs at the lower corners, and a centre speaker bitmap that turns with the value, or a separate
 * mute bitmap that stays upright. A finger dragged around the centre is turned into an angle by
 * calcAngle. IncreaseAngle adds the change to rotateAngle, clamps it, and derives the integer
 * value number, after which the view redraws. On lift the angle snaps to the chosen step and
 * OnChangeListener gets the value; a touch with no movement goes to OnClickListener instead.
 * rotateAngle, number, min, max and angleOne are shared by drawing, touch handling and the public
 * setters.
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
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tordavio.tordavio_v3.R;

public class ArcVolumeWidget extends View {

    private Context mContext;// 上下文

    private Paint arcPaint;// 弧形画笔
    private Paint textFlagPaint;// 加减号画笔

    private Paint imagePaint;// 喇叭画笔
    private Bitmap mute_image;// 静音图片
    private Bitmap normal_image;// 非静音图片
    private PaintFlagsDrawFilter paintFlagsDrawFilter;// 抗锯齿

    private Paint textTitlePaint;// 音量画笔
    private int arcRadius;// 弧形半径
    /**
     * Current integer value; rebuilt from rotateAngle on each drag step and turned back into an
     * exact angle when the finger lifts.
     */
    private int number = 0;// 音量数值
    private int min = 0;// 最小刻度
    private int max = 16;// 最大刻度
    /**
     * Splits each step into this many angle units; with 1, one step is exactly angleOne degrees.
     */
    private int angleRate = 1;// 刻度倍率
    /**
     * Degrees per step; with the defaults 270 / 16 / 1 = 16.875. This initializer sees only the
     * default bounds, so init recomputes it after the attributes are read.
     */
    private float angleOne = 270f / (max - min) / angleRate;// 每刻度对应的角度(除不尽时有偏差)
    /**
     * Clockwise sweep of the progress arc from its start, held in 0..270 by IncreaseAngle; it also
     * turns the speaker bitmap.
     */
    private float rotateAngle;// 当前顺时针旋转角度
    /**
     * Angle of the previous touch sample, so each ACTION_MOVE adds only the change since the last
     * event.
     */
    private float currentAngle;// 上一次的角度
    private int width;// 该View宽度
    private int height;// 该View高度
    /**
     * isDown and isMove together tell onTouchEvent, on lift, whether the gesture was a drag or a
     * tap.
     */
    private boolean isDown;// 是否按下状态
    private boolean isMove;// 是否滑动状态
    private boolean isDensityDpi = false;// 像素类型
    /**
     * When true, drawImage shows mute_image without rotation; any drag sets it back to false.
     */
    private boolean isMute = false;// 是否静音
    private boolean fromUser = false;

    private OnChangeListener onChangeListener;// 音量变化监听器
    private OnClickListener onClickListener;// 点击事件监听器
    private int progressbgColor;// 未到达进度显示颜色
    private int progressColor;// 已到达进度显示颜色
    private int identityColor;// 符号显示颜色

    public interface OnChangeListener {
        /**
         * 音量变化
         *
         * @param view
         * @param number 当前音量
         */
        void change(ArcVolumeWidget view, int number, boolean fromUser);
    }

    /**
     * Gets taps that had no movement. setOnClickListener below overloads View's method rather than
     * overriding it. onTouchEvent never calls super, so taps reach only a listener of this type.
     */
    public interface OnClickListener {
        void onClick(ArcVolumeWidget view, int number);
    }

    public ArcVolumeWidget(Context context) {
        this(context, null);
    }

    public ArcVolumeWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Reads colours, bounds, both icons and the starting value from the arcview attributes. With
     * no AttributeSet the colour fields keep their int default 0, which draws fully transparent.
     * The starting value sets number only, so rotateAngle stays 0 until setProgress or a drag.
     * init runs after this block so the sign paint gets identityColor and angleOne uses the bounds
     * just read.
     */
    public ArcVolumeWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.arcview);
            progressbgColor = types.getInt(R.styleable.arcview_progressbgColor, Color.GRAY);
            progressColor = types.getInt(R.styleable.arcview_progressColor, Color.BLUE);
            identityColor = types.getInt(R.styleable.arcview_identityColor, Color.GRAY);
            min = types.getInt(R.styleable.arcview_min, 0);
            max = types.getInt(R.styleable.arcview_max, 16);
            if (types.getDrawable(R.styleable.arcview_normalImage) != null) {
                normal_image = drawableToBitmap(types.getDrawable(R.styleable.arcview_normalImage));
            }
            if (types.getDrawable(R.styleable.arcview_muteImage) != null) {
                mute_image = drawableToBitmap(types.getDrawable(R.styleable.arcview_muteImage));
            }
            number = types.getInt(R.styleable.arcview_current, 0);
            types.recycle();
        }
        init();
    }

    private void init() {
        // /////////// 弧画笔/////////////
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // dp2px truncates; for example 2 dp at density 2.0 gives a 4 px stroke.
        arcPaint.setStrokeWidth(dp2px(2));
        arcPaint.setStyle(Paint.Style.STROKE);

        // /////////// 减号 加号画笔/////////////
        textFlagPaint = new Paint();
        textFlagPaint.setAntiAlias(true);
        textFlagPaint.setTextSize(sp2px(25));
        textFlagPaint.setColor(identityColor);
        textFlagPaint.setStyle(Paint.Style.STROKE);

        // /////////// 喇叭画笔/////////////
        imagePaint = new Paint();

        // Draw filter that clears no paint flags and adds anti-aliasing and bitmap filtering;
        // drawImage puts it on the canvas so the rotated speaker bitmap is smoothed.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // //////////初始化每刻度对应的角度////////////
        initAngleOne();
        getScreenSize();
    }

    /**
     * 设置每刻度对应的角度
     */
    private void initAngleOne() {
        // Example: min 0, max 16, rate 1 give 16.875 degrees per step, and a range of 0..10 gives
        // 27. setMax and setMin call this but leave rotateAngle and number as they were, so the
        // arc moves to the new scale only on the next setProgress or drag.
        angleOne = 270f / (max - min) / angleRate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller offered size for both sides so the knob is square; an offer of 300 x
        // 500 measures 300 x 300.
        int realWidth = Math.min(widthSpecSize, heightSpecSize);
        setMeasuredDimension(realWidth, realWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = Math.min(h, w);
        height = width;
        // Leaves 20 dp between the arc and the view edge for the stroke and the signs; a 300 px
        // view at density 2 gives 150 - 40 = 110 px.
        arcRadius = width / 2 - dp2px(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawText(canvas);
        drawImage(canvas);
    }

    /**
     * 画弧
     *
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        // 先画出未使用的区域
        arcPaint.setColor(progressbgColor);
        canvas.save();
        // Moves the origin to the view centre and turns 137 degrees clockwise (Android's y axis
        // points down), so angle 0 of both arcs sits at the lower left and the sweep runs over the
        // top toward the lower right.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(137f);

        RectF arcRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        canvas.drawArc(arcRect, 0f, 265f, false, arcPaint);

        // 已到达的进度
        arcPaint.setColor(progressColor);
        // The drawn sweep is capped at the background's 265 degrees, while rotateAngle itself runs
        // to 270.
        if (rotateAngle >= 265f) {
            canvas.drawArc(arcRect, 0f, 265f, false, arcPaint);
        } else {
            canvas.drawArc(arcRect, 0, rotateAngle, false, arcPaint);
        }
        canvas.restore();
    }

    /**
     * 画减号、加号
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        canvas.save();

        // 画负号
        textFlagPaint.setColor(identityColor);
        // Size is reset on every frame because the plus below leaves the paint at 18 sp; without
        // this the minus would shrink from the second draw on.
        textFlagPaint.setTextSize(sp2px(25));
        // The coordinates are the start of the text baseline, which places the minus near the
        // lower left, under the start of the arc.
        canvas.drawText("—", (int) (width * 0.15), (int) (height * 0.85), textFlagPaint);
        textFlagPaint.setTextSize(sp2px(18));

        // 画加号，加号跟负号对称且在中间留出空隙
        canvas.drawText("+", (int) (width * 0.8), (int) (height * 0.85), textFlagPaint);
        canvas.restore();
    }

    /**
     * 画中间图形
     *
     * @param canvas
     */
    private void drawImage(Canvas canvas) {
        Bitmap bitmap;
        Matrix matrix = new Matrix();
        // The muted state shows mute_image upright; if the bitmap for the current state is
        // missing, nothing is drawn.
        if (isMute()) {
            if (mute_image == null) {
                return;
            }
            // scaleSmall makes a new scaled copy on every draw.
            bitmap = scaleSmall(mute_image);
            int bitmapWidth = bitmap.getWidth();
            // With no rotation between them, the two opposite translations below cancel out. Only
            // the postTranslate, which puts the bitmap's top-left at ((width - bw) / 2, (height -
            // bh) / 2), changes the position.
            int bitmapHeight = bitmap.getHeight();

            // 移动坐标系到中心点，旋转图片后，图片的中心和View原点（控件中心）重合
            matrix.setTranslate(bitmapWidth / 2, bitmapHeight / 2);

            // 平移图片到控件中心
            matrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
            // 移动坐标系到View中心点
            matrix.postTranslate((width - bitmapWidth) / 2, (height - bitmapHeight) / 2);
            canvas.setDrawFilter(paintFlagsDrawFilter);// 抗锯齿

            canvas.drawBitmap(bitmap, matrix, imagePaint);

        } else {
            if (normal_image == null) {
                return;
            }
            bitmap = scaleSmall(normal_image);
            int bitmapWidth = bitmap.getWidth();
            // The matrix is built as translate(+half), then rotate, then translate(-half), which
            // is a rotation about the bitmap's own centre, and is then moved to the view centre.
            // At rotateAngle 0 the icon is already turned 45 degrees clockwise, and after that it
            // turns degree for degree with the arc.
            int bitmapHeight = bitmap.getHeight();

            // 移动坐标系到中心点，旋转图片后，图片的中心和View原点（控件中心）重合
            matrix.setTranslate(bitmapWidth / 2, bitmapHeight / 2);

            // 沿着现在的坐标系旋转
            matrix.preRotate(rotateAngle + 45);
            // 平移图片到控件中心
            matrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
            // 移动坐标系到View中心点
            matrix.postTranslate((width - bitmapWidth) / 2, (height - bitmapHeight) / 2);

            // 抗锯齿

            canvas.setDrawFilter(paintFlagsDrawFilter);

            canvas.drawBitmap(bitmap, matrix, imagePaint);
        }
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap bitmapOrg = bitmap;
        if (bitmapOrg == null) {
            return null;
        }

        int srcWidth = bitmap.getHeight();
        int srcHeight = bitmap.getWidth();
        float scale = 0.8f;
        Matrix m = new Matrix();

        // 按固定比例缩放图片
        m.postScale(scale, scale);
        return Bitmap.createBitmap(bitmapOrg, 0, 0, srcHeight, srcWidth, m, true);

    }


    /**
     * Scales so the image width is 1.2 times the side of the square inscribed in the arc circle,
     * that side being r * sqrt(2). For example, arcRadius 110 gives a side of about 155.6 and a
     * target width of about 186.7, so a 100 px icon scales by 1.867. Height uses the same factor,
     * which keeps the aspect ratio.
     */
    private Bitmap scaleSmall(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        float side = (float) Math.sqrt((Math.pow(arcRadius * 2, 2) / 2));
        float scale = (side * 1.2f) / bitmapWidth;
        matrix.postScale(scale, scale);
        Bitmap smallImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);

        return smallImage;
    }

    //设置音量图标颜色
    public void setBitmap(int selectedColor) {
        // Paints a 70 x 70 pixel square with selectedColor; its lower-right corner is the bitmap
        // centre, with rows and columns running from the centre down to centre - 69. The painting
        // is done on a mutable ARGB_8888 copy, which then replaces normal_image. normal_image must
        // be set and be at least 138 px on each side, or setPixel gets a negative coordinate and
        // throws.
        Bitmap bitmap;
        bitmap = normal_image.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 从中心向左上方填充 70x70 的区域
        for (int i = height / 2; i > height / 2 - 70; i--) {
            for (int j = width / 2; j > width / 2 - 70; j--) {
                bitmap.setPixel(j, i, selectedColor);
            }
        }
        normal_image = bitmap;
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
        invalidate();
    }

    /**
     * Takes two drawable resource ids and a colour resource id. BitmapFactory.decodeResource
     * returns null for a resource it cannot decode as a bitmap, and drawImage then draws nothing
     * in that state.
     */
    public void setBackground(int normal, int mute_img, int identity) {
        normal_image = BitmapFactory.decodeResource(mContext.getResources(),normal);
        mute_image = BitmapFactory.decodeResource(mContext.getResources(),mute_img);
        identityColor = getResources().getColor(identity);
        invalidate();
    }

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    public void setProgressbgColor(int colorRes) {
        progressbgColor = getResources().getColor( colorRes);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                // DOWN only records the starting angle; nothing turns until a MOVE arrives.
                currentAngle = calcAngle(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                float angle = calcAngle(event.getX(), event.getY());
                float deltaAngle = angle - currentAngle;
                // When the finger crosses the 0/360 line the raw difference jumps by about 360.
                // Adding or subtracting 360 turns it back into the small real movement: 350 to 10
                // gives -340, corrected to +20. calcAngle's -90 for touches straight above the
                // centre is absorbed the same way, so 271 to -90 gives -361, corrected to -1.
                if (deltaAngle < -270) {
                    deltaAngle += 360;
                } else if (deltaAngle > 270) {
                    deltaAngle -= 360;
                }
                IncreaseAngle(deltaAngle);
                currentAngle = angle;
                isMute = false;// 去除静音状态
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDown) {
                    if (isMove) {
                        // Snaps the arc to the exact angle of the rounded value: with 16.875
                        // degrees per step, a drag ending at 100 degrees gave number 6, and the
                        // arc settles at 101.25.
                        rotateAngle = (number - min) * angleRate * angleOne;
                        invalidate();
                        if (onChangeListener != null) {
                            // isDown is still true at this point, so fromUser is true for every
                            // report made here.
                            onChangeListener.change(this, number, isDown);
                        }
                        isMove = false;
                    } else {
                        if (onClickListener != null) {
                            onClickListener.onClick(this, number);
                        }
                    }
                    isDown = false;
                }
                break;

            default:
                break;
        }
        // Returning true for every event, including DOWN, keeps the following MOVE and UP events
        // coming to this view.
        return true;
    }

    /**
     * 计算用户触摸点对应的角度
     *
     * @param x
     * @param y
     * @return
     */
    private float calcAngle(float x, float y) {
        // Measures the angle in degrees clockwise from the positive x axis, because screen y grows
        // downward: right of centre is 0, below is 90, left is 180, and above right is near 360.
        // atan is taken of |y|/|x|, and each quadrant branch maps it to the full circle, giving
        // results in [0, 360). A touch exactly on the vertical through the centre gives 90 below
        // it and -90 at or above it.
        x = x - width / 2;// 原点跟view的中心对齐
        y = y - height / 2;

        double tan = 0.0; // tanx = y/x,斜率
        float abs_x = 0.0f;// x偏移量的绝对值
        float abs_y = 0.0f;
        double angle = 0.0;// 计算触摸点角度
        if (x != 0) {

            abs_x = Math.abs(x);
            abs_y = Math.abs(y);
            tan = abs_y / abs_x;
            if (x > 0f && y >= 0f) {// 第一象限
                angle = Math.atan(tan);// 返回的是弧度
            } else if (x > 0 && y < 0) {// 第二象限
                angle = Math.PI * 2 - Math.atan(tan);
            } else if (x < 0 && y >= 0) {// 第三象限
                angle = Math.PI - Math.atan(tan);
            } else {// 第四象限
                angle = Math.PI + Math.atan(tan);
            }

        } else {
            if (y > 0f) {
                angle = Math.PI / 2;
            } else {
                angle = -Math.PI / 2;
            }
        }
        // 返回的角度先转成度数再返回
        angle = angle * 180 / Math.PI;
        return (float) angle;

    }

    /**
     * 改变角度
     *
     * @param deltaAngle
     */
    private void IncreaseAngle(float deltaAngle) {
        rotateAngle = rotateAngle + deltaAngle;
        // Clamping stops extra drag past either end from building up hidden rotation, so reversing
        // moves the arc at once.
        if (rotateAngle < 0f) {
            rotateAngle = 0f;
        } else if (rotateAngle > 270f) {
            rotateAngle = 270f;
        }
        // Rounds to the nearest step, half up: rotateAngle 100 with 16.875 per step gives 5.93 +
        // 0.5 = 6.43, cast to 6, and then min is added. With the defaults, 270 gives 16, which is
        // max.
        number = ((int) ((rotateAngle / angleOne / angleRate) + 0.5)) + min;
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable drawable对象
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Renders at the drawable's intrinsic size; Bitmap.createBitmap throws for sizes of zero
        // or less, so a drawable with no intrinsic size, such as a plain colour, cannot be
        // converted. Opaque drawables use RGB_565 at two bytes per pixel, and anything else keeps
        // its alpha in ARGB_8888.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取是否静音
     *
     * @return true 静音状态
     */
    public boolean isMute() {
        return isMute;
    }

    /**
     * 设置是否静音
     *
     * @param isMute
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
        invalidate();
    }

    /**
     * 设置最大刻度值
     *
     * @param max
     */
    public void setMax(int max) {
        this.max = max;
        initAngleOne();
        invalidate();
    }

    /**
     * 设置最小刻度值
     *
     * @param min
     */
    public void setMin(int min) {
        this.min = min;
        initAngleOne();
        invalidate();
    }

    /**
     * 设置音量数值
     *
     * @param number 音量数值
     */
    public void setProgress(int number) {
        // No listener is notified for values set here. For example, 8 on 0..16 puts the arc at 8 x
        // 16.875 = 135 degrees.
        this.number = number;
        rotateAngle = (number - min) * angleRate * angleOne;
        angleOne = 270f / (max - min) / angleRate;
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Converts using the display density and truncates toward zero.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources()
                .getDisplayMetrics());
    }

    // //////////需要转换成sp//////////
    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources()
                .getDisplayMetrics());
    }

    private void getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (dm.densityDpi <= 240) {
            isDensityDpi = true;
        }
    }
}
