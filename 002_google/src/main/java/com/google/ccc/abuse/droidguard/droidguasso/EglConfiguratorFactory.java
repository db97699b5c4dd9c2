package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * Supplies what an EglConfigurator is built from.
 */
public interface EglConfiguratorFactory {
}
