/*
 * Empty marker class whose annotation carries data-binding build information.
 */
package com.rennenex.translator.core;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}
