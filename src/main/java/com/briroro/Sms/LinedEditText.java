/*
 * Multi-line text field that draws a ruled line under each text row. updateLineCount works out how
 * many rows to rule and runs again on each size or scroll change. onTextChanged records whether
 * the field is empty. onDraw first paints every rule in the default color, then repaints the rows
 * that hold text in the filled color.
 */
package com.briroro.Sms;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.globalcoporation.speaktotorchlight.R;

import androidx.core.content.ContextCompat;

public class LinedEditText extends AppCompatEditText {
    public Paint paint;
    public int lineHeight;
    public int lineColor;
    public int filledLineColor;
    public int visibleLines;
    public boolean isEmpty = true;
    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Row spacing is taken once, at construction, so a later change of text size does not move
        // the rules.
        lineHeight = getLineHeight();
        lineColor = ContextCompat.getColor(context, R.color.lineDefaultColor);
        filledLineColor = ContextCompat.getColor(context, R.color.lineAfterFillColor);
        // Height is still 0 before layout, so visibleLines comes only from getLineCount until
        // onSizeChanged runs.
        updateLineCount();
    }
    // Draw enough lines to fill the view, or more if the text needs them
    public void updateLineCount() {
        // Example: a 480px-tall view with 40px rows gives 12 lines, and 15 lines of text raise
        // that to 15.
        visibleLines = getHeight() / lineHeight;
        if (getLineCount() > visibleLines)
            visibleLines = getLineCount();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(lineColor);
        for (int i = 0; i < visibleLines; i++) {
            // Rule i sits one row below the top padding plus i more rows, so the first rule lies
            // under the first text row.
            canvas.drawLine(getPaddingLeft(),
                    getPaddingTop() + lineHeight + (lineHeight * i),
                    getWidth() - getPaddingRight(),
                    getPaddingTop() + lineHeight + (lineHeight * i),
                    paint);
        }
        // Drawn second so that the filled color covers the default rule on each row getLineCount
        // reports.
        if (!isEmpty) {
            paint.setColor(filledLineColor);
            for (int i = 0; i < getLineCount(); i++) {
                canvas.drawLine(getPaddingLeft(),
                        getPaddingTop() + lineHeight + (lineHeight * i),
                        getWidth() - getPaddingRight(),
                        getPaddingTop() + lineHeight + (lineHeight * i),
                        paint);
            }
        }
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateLineCount();
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLineCount();
    }
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Any non-empty text, even a single space, counts as filled.
        isEmpty = "".equals(text.toString());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
