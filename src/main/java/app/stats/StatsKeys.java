/*
 * Holds one static string key for a total app count value.
 */
package app.stats;

public class StatsKeys {
	public static String totalAppCount = "total_app_count";
}
