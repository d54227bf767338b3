/*
 * Two factory methods, each building an f9.c_2 from different input.
 */
package app.kotlin.metadata;

public interface ResourceFactory {
    f9.c_2 createContent(y9.a_2 model);

    f9.c_2 createLayer(u9.g_2 context);
}
