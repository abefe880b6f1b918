package com.lorvilia.mobikul.odoo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lorvilia.mobikul.odoo.ColorRes;
import com.lorvilia.mobikul.odoo.DimenIds;

public class BadgeDrawable extends Drawable
{
    // region member variables
    /**
     * @param textbounds - The bound of cart quantity text.
     */
    private final Rect textBounds = new Rect();


    /**
     * @param backgroundPaint  Fill Paint for the badge circle.
     */
    private final Paint backgroundPaint;

    /**
     * @param borderPaint  Paint for the badge border circle.
     */
    private final Paint borderPaint;



    /**
     * @param textPaint   Paint for the badge text
     */
    private final Paint textPaint;



    /**
     * @param text  Cart quantity text
     */
    private String text = "";
    // end region


    /**
     * @param visible  visibility of cart icon
     */
    private boolean visible;


    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(DimenIds.badge_text_size);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), ColorRes.badge_background_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), ColorRes.grey_400));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        // A badge showing "0" is hidden; text must be non-null or this throws.
        visible = !text.equalsIgnoreCase("" + 0);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Make a check.
        if (!visible)
            return;

        // Getting bounds of the view.
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = Math.max(width, height) / 2 / 2;
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;

        // Longer counts draw a circle 1 px larger to fit "99+".
        if (text.length() <= 2)
        {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int) (radius + 7.5), borderPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), backgroundPaint);
        }
        else
        {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int) (radius + 8.5), borderPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), backgroundPaint);
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Shifts the baseline down by half the text height so the text is vertically centered on
        // the circle.
        centerY += (textBounds.bottom - textBounds.top) / 2f;

        // Draw badge count text inside the circle.
        if (text.length() > 2)
            canvas.drawText("99+", centerX, centerY, textPaint);
        else
            canvas.drawText(text, centerX, centerY, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
