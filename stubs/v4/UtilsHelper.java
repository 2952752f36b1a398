// Stand-in for a Google Mobile Ads SDK internal (a utilities helper).
package v4;

public final class UtilsHelper {}
