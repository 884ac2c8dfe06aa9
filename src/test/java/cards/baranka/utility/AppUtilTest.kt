/*
 * Asserts that this build is the white-label app with app type "brand", not the stock app.
 */
package cards.baranka.utility

import org.junit.Assert.*
import org.junit.Test

class AppUtilTest {
    @Test
    fun thisBuildIsTheWhiteLabelApp() {
        assertFalse(AppUtil.isStockApp())
        assertTrue(AppUtil.isWhiteLabelApp())
        assertEquals("brand", AppUtil.getAppType())
    }
}
