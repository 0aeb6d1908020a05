package com.gitlab.rentevan.powered_flashlight.config;

/**
 * no client side configurations yet
 */
public interface IClientConfig {
    // no client side configurations yet
}
