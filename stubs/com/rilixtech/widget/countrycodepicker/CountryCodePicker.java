/*
 * Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker), which no registry
 * serves: the members the app calls. It shows the selected country's calling code (the United
 * States', 1, until another is set) and joins it to the digits of the registered phone field.
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CountryCodePicker extends AppCompatTextView {
  private final String countryCode = "1";
  private TextView phoneNumberView;

  public CountryCodePicker(Context context) {
    this(context, null);
  }

  public CountryCodePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText("+" + countryCode);
  }

  public void registerPhoneNumberTextView(TextView textView) {
    phoneNumberView = textView;
  }

  public String getFullNumberWithPlus() {
    String digits = phoneNumberView == null ? "" : phoneNumberView.getText().toString().replaceAll("[^0-9]", "");
    return "+" + countryCode + digits;
  }
}
