/*
 * Checks the catalog's query rules directly against the DAO and CatalogRepositoryImpl, with no UI.
 * It covers the count for each filter criterion, a large result that comes back as a bare count,
 * the external links, the starting filter taken from preferences or the time zone, and the legends
 * for each unlock state. The DAO comes from DatabaseModule on the app context. A new repository is
 * built for each check, so its starting filter is read again each time. Tests that change the
 * default time zone depend on the @After hook to restore it.
 */
package com.elvezo.elvezo

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.getCoinLegends
import com.elvezo.elvezo.data.room.DatabaseModule
import com.elvezo.elvezo.model.catalog.CatalogFilter
import com.elvezo.elvezo.model.catalog.CatalogRepositoryImpl
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.model.iap.UnlockDBType.KLOCKED
import com.elvezo.elvezo.model.iap.UnlockDBType.kUNLOCK_BY_CREDIT
import com.elvezo.elvezo.model.iap.UnlockDBType.kUNLOCK_BY_SUBSCRIPTION
import com.elvezo.elvezo.viewmodel.catalog.CatalogQueryResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.TimeZone

/** The rules under the catalog jobs, on the shipped catalog.db (src/main/sql/catalog.sql). */
@RunWith(AndroidJUnit4::class)
class CatalogRulesTest {
    private val app = ApplicationProvider.getApplicationContext<PCTApp>()
    private val dao = DatabaseModule.provideCatalogDatabase(app).coinDao()!!
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val timeZone = TimeZone.getDefault()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    /**
     * Each default leaves its criterion unrestricted: type 0, year -1, region 0, empty keyword,
     * subDB 0. The first check shows that this filter matches all 223 rows.
     */
    private fun filter(type: Int = 0, year: Int = -1, region: Int = 0, keyword: String = "", subDB: Int = 0) =
        CatalogFilter(type, year, region, keyword, subDB)

    /**
     * Runs countCoins inside runBlocking, so the count is ready before the assertion reads it.
     */
    private fun count(f: CatalogFilter) = runBlocking { dao.countCoins(f) }

    @Test
    fun eachFilterCriterionAndTheirCombination() {
        assertEquals(223, count(filter()))
        assertEquals(7, count(filter(type = 1)))
        assertEquals(216, count(filter(type = 2)))
        assertEquals(4, count(filter(year = 1900))) // mint ranges that hold the year
        assertEquals(216, count(filter(region = 200))) // a continent holds its countries
        assertEquals(2, count(filter(region = 202))) // a country only itself
        assertEquals(9, count(filter(subDB = 1))) // popular
        assertEquals(9, count(filter(subDB = 2))) // verified or three stars
        assertEquals(6, count(filter(subDB = 3))) // free
        assertEquals(2, count(filter(keyword = "Maple"))) // full-text prefix
        assertEquals(7, count(filter(keyword = "金币"))) // inside the Chinese name
        // All five criteria together narrow the result to coin 12 alone. Changing only the year to
        // 2000 then gives no match, so the year is applied together with the other criteria.
        val panda = filter(type = 1, year = 2020, region = 400, keyword = "panda", subDB = 1)
        assertEquals(listOf(12), runBlocking { dao.searchCoinsWithExternalLink(panda) }.map { it.coin.ID })
        assertEquals(0, count(panda.copy(year = 2000)))
    }

    @Test
    fun moreThan200MatchesAreCountedNotLoadedAndLinksTakeTheirSite() = runBlocking {
        val repository = CatalogRepositoryImpl(dao, prefs)
        // With no filter, the 223 matches come back as a Failure that holds only their count, not
        // a list.
        repository.searchCoins(filter(), "english_name")
        assertEquals(223, (repository.coins.value as CatalogQueryResult.Failure).count)
        // Region 400 alone gives a Success list, which is mapped from coin id to externalLink.
        // Coins 12 and 13 link to different sites.
        repository.searchCoins(filter(region = 400), "english_name")
        val links = (repository.coins.value as CatalogQueryResult.Success).coinList.associate { it.id to it.externalLink }
        assertEquals("https://en.numista.com/catalogue/pieces1012.html", links[12])
        assertEquals("http://www.chngc.net/coins/panda-silver.html", links[13])
        repository.searchCoins(filter(keyword = "morgan"), "english_name")
        // Coin 3 is in the result of the keyword search just made, and its link points at a third
        // site.
        assertEquals("https://www.usmint.gov/learn/coin-and-medal-programs/morgan-dollar", repository.getCoinById(3).externalLink)
        // Coin 2 has no link, and both loadCoinById and getExternalLinkByCoinId must give null for
        // it.
        assertEquals(null, repository.loadCoinById(2)!!.externalLink.also { assertEquals(null, repository.getExternalLinkByCoinId(2)) })
    }

    @Test
    fun theLastFilterOrTheTimeZonesContinentIsTheStartingFilter() {
        // With no saved filter, a new repository starts at the zone's region with subDB 3. For
        // example, Asia/Tokyo gives region 400, GMT gives 100 and Etc/UTC gives 200.
        for ((zone, region) in listOf("Europe/Paris" to 100, "America/New_York" to 200, "Australia/Sydney" to 300,
            "Asia/Tokyo" to 400, "Africa/Cairo" to 500, "GMT" to 100, "Etc/UTC" to 200)) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            // The zone is the assertion message, so a failure names the zone that led to the wrong
            // region.
            assertEquals(zone, filter(region = region, subDB = 3), CatalogRepositoryImpl(dao, prefs).filters.value)
        }
        // A search saves its filter, so the next new repository starts from the panda filter
        // instead of the time zone's region.
        runBlocking { CatalogRepositoryImpl(dao, prefs).searchCoins(filter(keyword = "panda"), "english_name") }
        assertEquals(filter(keyword = "panda"), CatalogRepositoryImpl(dao, prefs).filters.value)
    }

    @Test
    fun legendsFollowTheUnlockState() {
        // Reduces each legend to its descriptionId, so the results can be compared as ordered
        // lists of string ids. custom defaults to false and withAccess to true.
        fun legends(coin: Coin, lock: UnlockDBType, custom: Boolean = false, withAccess: Boolean = true) =
            getCoinLegends(coin, custom, lock, withAccess).map { it.descriptionId }
        // free has cost 0 and method 210, paid has cost 30 and method 200, and plain has cost 30
        // with no method. The expectations show that method 210 adds the three-star legend and
        // that methods 200 and 210 both add the verified legend.
        val free = Coin(id = 1, cost = 0, method = 210)
        val paid = Coin(id = 2, cost = 30, method = 200)
        val plain = Coin(id = 3, cost = 30)
        val (freeLgd, locked, credit, sub) = listOf(R.string.free_coin_lgd, R.string.locked_lgd,
            R.string.unlocked_by_credit_lgd, R.string.unlocked_by_subscription_lgd)
        val (three, verified) = R.string.three_star_availaible_lgd to R.string.parameters_verified_lgd
        assertEquals(listOf(freeLgd, three, verified), legends(free, KLOCKED))
        assertEquals(listOf(locked, verified), legends(paid, KLOCKED))
        assertEquals(listOf(credit, verified), legends(paid, kUNLOCK_BY_CREDIT))
        assertEquals(listOf(sub), legends(plain, kUNLOCK_BY_SUBSCRIPTION))
        // Without access, even the subscription legend is dropped, which leaves an empty list.
        assertEquals(listOf<Int>(), legends(plain, kUNLOCK_BY_SUBSCRIPTION, withAccess = false))
        // A custom coin under KLOCKED shows only the locked legend, even though its cost is 0.
        assertEquals(listOf(locked), legends(free, KLOCKED, custom = true))
    }
}
