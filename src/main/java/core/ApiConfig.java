/*
 * Static strings naming the shop server and its item and category paths.
 */
package core;

/**
 * The shop's product server. baseUrl is a setting (system property "shop.baseUrl") that points at this
 * machine, where the replacement server (stubs/shopserver) answers; the paths are joined to it as they are.
 */
public class ApiConfig {
    /**
     * Read once, when the class loads; a later change to the property does not reach it, though
     * the field itself can be reassigned.
     */
    public static String baseUrl = System.getProperty("shop.baseUrl", "http://127.0.0.1:8089/");
    public static String itemsEndpoint = "items";
    public static String categoryPath = "categories";
}
