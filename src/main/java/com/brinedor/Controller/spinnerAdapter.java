package com.brinedor.Controller;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter whose last row is the prompt. Callers add the prompt last and select
 * getCount(), so the prompt shows as the chosen value while the drop-down lists only the rows
 * before it.
 */
public class spinnerAdapter extends ArrayAdapter<String> {

    public spinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        // The prompt row stays in the data, so it can be selected and shown, but is left out of
        // the list.
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
