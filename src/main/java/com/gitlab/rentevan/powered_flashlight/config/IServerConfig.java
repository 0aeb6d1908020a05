package com.gitlab.rentevan.powered_flashlight.config;

/**
 * no server side configurations yet
 */
public interface IServerConfig {
    // no server side configurations yet
}
