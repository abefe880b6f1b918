package com.lorvilia.mobikul.odoo.custom;

import android.content.Context;
import android.graphics.ColorFilter;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout
{
    public NoChangingBackgroundTextInputLayout(Context context)
    {
        super(context);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Apply the given color filer to the background drawable of this view.
     * @param colorFilter Color to be filtered
     */
    private void applyColorFilter(ColorFilter colorFilter)
    {
        if (getEditText() != null && getEditText().getBackground() != null)
        {
            getEditText().getBackground().setColorFilter(colorFilter);
        }
    }

    /**
     * Retrieve the background drawable current color used.
     * @return Current background drawable color. Null if there is no background.
     */
    private ColorFilter getBackgroundDefaultColorFilter()
    {
        ColorFilter backgroundDefaultColorFilter = null;
        if (getEditText() != null && getEditText().getBackground() != null)
        {
            backgroundDefaultColorFilter = DrawableCompat.getColorFilter(getEditText().getBackground());
        }
        return backgroundDefaultColorFilter;
    }

    @Override
    protected void drawableStateChanged()
    {
        //Retrieve current color
        ColorFilter backgroundColorFilter = getBackgroundDefaultColorFilter();

        // The parent resets the edit text background tint on state changes; the filter read before
        // the call is put back afterwards so the background color never changes.
        super.drawableStateChanged();

        //Apply current color to the background drawable
        applyColorFilter(backgroundColorFilter);
    }

    @Override
    public void setError(CharSequence error)
    {
        // Retrieve current color
        ColorFilter backgroundColorFilter = getBackgroundDefaultColorFilter();

        // Same save and restore as drawableStateChanged, so an error state keeps the original
        // background color; a null filter clears any filter the parent applied.
        super.setError(error);

        // Apply current color to the background drawable
        applyColorFilter(backgroundColorFilter);
    }
}
