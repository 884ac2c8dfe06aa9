/*
 * Decides the app flavor by comparing a fixed package literal with STOCK_PACKAGE; isWhiteLabelApp
 * and getAppType both derive from that comparison.
 */
package cards.baranka.utility

object AppUtil {
    fun isStockApp(): Boolean {
        return "taxi.tk.megapolis" == STOCK_PACKAGE
    }

    fun isWhiteLabelApp(): Boolean {
        return !isStockApp()
    }

    fun getAppType(): String =
        if ("taxi.tk.megapolis" == STOCK_PACKAGE) STOCK_TYPE
        else BRAND_TYPE

    private const val STOCK_PACKAGE = "cards.baranka"
    private const val STOCK_TYPE = "stock"
    private const val BRAND_TYPE = "brand"
}
