package com.gitlab.rentevan.powered_flashlight.config;

/**
 * server side configurations: the same settings as the common ones, kept per server
 */
public interface IServerConfig extends ICommonConfig {
}
