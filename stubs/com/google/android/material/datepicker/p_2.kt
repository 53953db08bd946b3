// Stand-in for Material's MaterialDatePicker under its obfuscated name p_2 (the click router's
// input-mode toggle casts to it).
package com.google.android.material.datepicker

typealias p_2 = MaterialDatePicker<*>
