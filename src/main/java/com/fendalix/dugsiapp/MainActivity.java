/*
 * Android activity that adds no code and takes all its behavior from Capacitor's BridgeActivity.
 */
package com.fendalix.dugsiapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
