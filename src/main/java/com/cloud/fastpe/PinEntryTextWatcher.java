/*
 * Watches a PIN input reached through host.activity and checks the entry once it is four
 * characters long. A match against the saved profile's mpin hides the soft keyboard, and a
 * mismatch shows an Invalid Pin toast. Any exception during the check is swallowed.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class PinEntryTextWatcher implements TextWatcher {
    public final DthRechargeResponseListener host;

    @Override
    public final void beforeTextChanged(final CharSequence s, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        // Runs on every change, so the check fires again whenever the length returns to exactly 4,
        // for example after deleting a fifth character. Longer entries are not checked.
        if (text.length() == 4) {
            try {
                String pin = host.activity.profileViewModel.getSaved().mpin;
                if (host.activity.pinInput.getText().toString().equals(pin)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) host.activity.pinInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(host.activity.pinInput.getWindowToken(), 0);
                } else {
                    Toast.makeText(host.activity.thisActivity, "Invalid Pin", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    public PinEntryTextWatcher(DthRechargeResponseListener host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
