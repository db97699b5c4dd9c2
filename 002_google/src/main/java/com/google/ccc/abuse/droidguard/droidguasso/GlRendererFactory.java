package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * Supplies what a GlRenderer is built from.
 */
public interface GlRendererFactory {
}
