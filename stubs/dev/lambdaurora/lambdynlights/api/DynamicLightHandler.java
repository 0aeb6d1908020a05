// Stand-in for LambDynLights' DynamicLightHandler: the light level an entity gives off.
package dev.lambdaurora.lambdynlights.api;

public interface DynamicLightHandler<T> {
    int getLuminance(T entity);
}
