/*
 * Draws a pill-shaped progress bar in layers: a border, a background image, a foreground image
 * clipped to the filled fraction, and a centred label whose covered part turns white. XML
 * attributes supply colours, sizes, texts and both images, and construction throws unless both
 * images are present. onSizeChanged caches the inset rectangle, corner radius and text baseline.
 * Each onDraw recomputes the fraction from progressCount over totalCount and then paints the four
 * layers in order. setCurrentCount changes progress and schedules a redraw.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tordavio.tordavio_v3.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 进度条
 */

public class ProgressBar extends View {

    private Bitmap bgBitmap;
    private float scale;// 进度比例
    private int totalCount;// 最大的总刻度
    private int currentCount;// 当前刻度
    private int width;//本身宽度
    private int height;//本身高度
    private float radius;//圆角半径
    private float baseLineY;
    private boolean isNeedAnim;

    //xml参数配置
    private int sideColor;// 边框颜色
    private float sideWidth;// 边框粗细
    private Bitmap bgSrc;// 背景图
    private Bitmap fgSrc;// 前景图
    private Paint sidePaint;
    private Paint srcPaint;
    private Paint textPaint;
    private PorterDuffXfermode mPorterDuffXfermode;
    private RectF bgRectF;
    private int progressCount;// 进度值
    private int textColor;//文字颜色
    private String startText;//开始的文字
    private String endText;// 结束的文字
    private float startTextWidth;//开始文字的宽度
    private float endTextWidth;//结束文字的宽度
    private float textSize;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);
            sideColor = typedArray.getColor(R.styleable.ProgressBar_sideColor, Color.GRAY);
            textColor = typedArray.getColor(R.styleable.ProgressBar_textColor, 0xFFFF3C32);
            sideWidth = typedArray.getDimension(R.styleable.ProgressBar_sideWidth, dp2px(2));
            endText = typedArray.getString(R.styleable.ProgressBar_endText);
            startText = typedArray.getString(R.styleable.ProgressBar_startText);
            textSize = typedArray.getDimension(R.styleable.ProgressBar_textSize, sp2px(16));
            isNeedAnim = typedArray.getBoolean(R.styleable.ProgressBar_fadeAnim, true);
            totalCount = typedArray.getInteger(R.styleable.ProgressBar_totalCount, 100);
            currentCount = typedArray.getInteger(R.styleable.ProgressBar_currentCount, 0);

            if (typedArray.getDrawable(R.styleable.ProgressBar_bgSrc) != null) {
                bgSrc = drawableToBitmap(typedArray.getDrawable(R.styleable.ProgressBar_bgSrc));
            }
            if (typedArray.getDrawable(R.styleable.ProgressBar_fgSrc) != null) {
                fgSrc = drawableToBitmap(typedArray.getDrawable(R.styleable.ProgressBar_fgSrc));
            }
            typedArray.recycle();
        }
        // Both images are required by drawBg and drawFg. Checking here makes a missing image fail
        // at inflation rather than at the first draw.
        if (bgSrc == null || fgSrc == null) {
            throw new RuntimeException("the background or foreground is null");
        }
    }

    /**
     * 相关转换操作
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Requires a positive intrinsic width and height, since createBitmap rejects sizes of zero
        // or less. Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones get RGB_565,
        // which uses half the memory per pixel.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    private void initPaint() {
        sidePaint = new Paint();
        sidePaint.setAntiAlias(true);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setStrokeWidth(sideWidth);
        sidePaint.setColor(sideColor);
        srcPaint = new Paint();
        srcPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        // SRC_IN keeps a new draw only where the target already has opaque pixels. It clips the
        // images and the white text overlay to the rounded shapes drawn just before them.
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // The text widths are measured once with the XML textSize and used for horizontal centring
        // in drawText.
        startTextWidth = textPaint.measureText(startText);
        endTextWidth = textPaint.measureText(endText);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();

        height = getMeasuredHeight();
        // A radius of half the height makes both ends full semicircles.
        radius = height / 2f;
        // Inset by sideWidth on every side so the border stroke is not cut off. It is built only
        // on the first size change; bgRectF and baseLineY keep their first values afterwards.
        if (bgRectF == null) {
            bgRectF = new RectF(sideWidth, sideWidth, width - sideWidth, height - sideWidth);
        }

        if (baseLineY == 0) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Vertically centres the text, with ascent negative and descent positive. For height
            // 40, ascent -30 and descent 8, the result is 20 - (4 + -15) = 31.
            baseLineY = (height / 2) - (fontMetricsInt.descent / 2 + fontMetricsInt.ascent / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalCount == 0) {
            scale = 0f;
        } else {
            // Rounds to two decimals with US symbols so parseFloat always sees a dot. For example,
            // 33/100 gives 0.33 and 2/3 gives 0.67.
            scale = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((float) progressCount / totalCount));
        }

        // The order matters because each layer paints over the previous ones.
        drawSide(canvas);
        drawBg(canvas);
        drawFg(canvas);
        drawText(canvas);
    }


    private void drawSide(Canvas canvas) {
        canvas.drawRoundRect(bgRectF, radius, radius, sidePaint);
    }

    private void drawBg(Canvas canvas) {
        // Reused across frames at the size from the first draw; only its contents are redrawn each
        // time.
        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas1 = new Canvas(bgBitmap);
        // Draws the rounded mask in the paint's default opaque colour. The background image, drawn
        // with SRC_IN, then shows only inside the rounded rectangle.
        canvas1.drawRoundRect(bgRectF, radius, radius, srcPaint);
        srcPaint.setXfermode(mPorterDuffXfermode);
        canvas1.drawBitmap(bgSrc, null, bgRectF, srcPaint);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        // Clearing the xfermode lets the next mask draw normally.
        srcPaint.setXfermode(null);
    }

    private void drawFg(Canvas canvas) {
        // At scale 0 there is no filled part to draw.
        if (scale==0){
            return;
        }
        Bitmap fgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(fgBitmap);
        // The right edge scales from 0, not from the inset; width 200, sideWidth 2 and scale 0.5
        // put it at 99. The image still spans all of bgRectF, so the fill shows the left part of
        // the full-length image rather than a squeezed copy.
        RectF rect = new RectF(sideWidth, sideWidth, (width-sideWidth)*scale, height - sideWidth);
        canvas1.drawRoundRect(rect, radius, radius, srcPaint);
        srcPaint.setXfermode(mPorterDuffXfermode);
        canvas1.drawBitmap(fgSrc, null, bgRectF, srcPaint);
        canvas.drawBitmap(fgBitmap, 0, 0, null);
        srcPaint.setXfermode(null);
    }

    private void drawText(Canvas canvas) {
        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(textBitmap);
        textPaint.setColor(textColor);

        // The end text appears only when the rounded scale reaches 1; 996 of 1000 rounds to 1.00
        // and shows it.
        if (scale<1){
            canvas1.drawText(startText,(width/2-startTextWidth/2),baseLineY,textPaint);
        }else {
            canvas1.drawText(endText,(width/2-endTextWidth/2),baseLineY,textPaint);
        }

        // A white rectangle over the filled span, drawn with SRC_IN, recolours only the text
        // pixels lying on the fill.
        textPaint.setXfermode(mPorterDuffXfermode);
        textPaint.setColor(Color.WHITE);
        RectF rectF = new RectF(sideWidth, sideWidth, (width-sideWidth)*scale, height - sideWidth);
        canvas1.drawRoundRect(rectF,radius,radius,textPaint);
        canvas.drawBitmap(textBitmap,0,0,null);
        textPaint.setXfermode(null);
    }

    private int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public void setCurrentCount(int currentCount) {
        // Values above totalCount clamp to it; negative values are not clamped.
        int c = currentCount > totalCount ? totalCount : currentCount;
        this.currentCount = c;
        progressCount = c;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }
}
