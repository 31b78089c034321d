/*
 * Replacement for the NumberPickerView library (cn.carbswang.android.numberpickerview), which
 * Maven Central does not serve. Written from the app's calls: a wheel showing the value between two
 * divider lines with its neighbours above and below; a vertical drag turns it one value per row,
 * wrapping from max to min.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private float downY;
    private int downValue;
    // How far the rows are drawn off their rest position during a drag.
    private float offset;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        dividerPaint.setColor(Color.GRAY);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param displayedValues the text for each value from min to max
     */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public String getContentByCurrValue() {
        return displayedValues[value - minValue];
    }

    private int wrap(int v) {
        int count = maxValue - minValue + 1;
        return minValue + ((v - minValue) % count + count) % count;
    }

    private float rowHeight() {
        return getHeight() / 3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = (int) (textPaint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(row * 2, widthMeasureSpec), resolveSize(row * 3, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float center = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            float y = center + i * row + offset;
            // The row nearest the centre is opaque, the others fade with distance.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(y - center) / (row * 1.5f))));
            String text = displayedValues[wrap(value + i) - minValue];
            canvas.drawText(text, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, dividerPaint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downValue = value;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the smaller values to the centre.
                float moved = event.getY() - downY;
                int rows = Math.round(moved / rowHeight());
                value = wrap(downValue - rows);
                offset = moved - rows * rowHeight();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stub snaps to the row at once on release, with no fling or settling scroll,
                // unlike the library, which animates.
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
