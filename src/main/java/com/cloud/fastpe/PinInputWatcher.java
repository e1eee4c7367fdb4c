/*
 * TextWatcher for an MPIN field: once exactly four characters are typed, it compares the field's
 * text with the MPIN saved in the activity's pinStore, hiding the keyboard on a match and toasting
 * Invalid Pin otherwise.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class PinInputWatcher implements TextWatcher {
    public final RechargeResponseCallback host;
    public PinInputWatcher(RechargeResponseCallback host) {
        this.host = host;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only length 4 triggers a check; a fifth character or deleting back to three does
        // nothing.
        if (s.length() == 4) {
            // Any exception, such as getSaved returning null, is swallowed, so neither the
            // keyboard nor a toast changes.
            try {
                String pin = host.activity.pinStore.getSaved().mpin;
                String enteredPin = host.activity.pinInput.getText().toString();
                if (enteredPin.equals(pin)) {
                    InputMethodManager imm = (InputMethodManager) host.activity.pinInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(host.activity.pinInput.getWindowToken(), 0);
                } else {
                    Toast.makeText(host.activity.context, "Invalid Pin", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
