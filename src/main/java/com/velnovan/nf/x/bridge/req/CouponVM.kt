/*
 * Fetches coupon and privilege-card data from the server and publishes each outcome to a lazily
 * created UnPeekLiveData that the UI observes. Each query method follows the same pipeline:
 * request an endpoint, convert the raw Result with a private parse method on a background thread,
 * switch to the main thread, then write to a success or error holder. Any parse method can throw,
 * and a throw ends the stream in onError. Order-level coupon and card results are also written
 * into static lists on MainApplication, which other code can read after the call succeeds.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.disbean.CardListFailed
import com.velnovan.nf.x.disbean.CouponListFailed
import com.velnovan.nf.x.http.request.bean.S_ChoseCouponData
import com.velnovan.nf.x.http.request.bean.S_CouponCode
import com.velnovan.nf.x.http.request.bean.S_GetCouponsData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_Card
import com.velnovan.nf.x.http.response.bean.R_CardList
import com.velnovan.nf.x.http.response.bean.R_ChoseCoupon
import com.velnovan.nf.x.http.response.bean.R_Coupon
import com.velnovan.nf.x.http.response.bean.R_CouponList
import com.velnovan.nf.x.utils.ErrorMsgUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class CouponVM : BaseReqVM() {


    /**
     * Each holder stays null until its getter first runs. Callbacks always write through the
     * getter rather than the field, so an observer and a callback that runs later share the same
     * instance.
     */
    private var coupons: UnPeekLiveData<List<R_Coupon>>? = null
    private var choseCoupon: UnPeekLiveData<R_ChoseCoupon>? = null
    private var couponExchanged: UnPeekLiveData<Boolean>? = null
    private var couponList: UnPeekLiveData<R_CouponList>? = null
    private var couponListFailed: UnPeekLiveData<CouponListFailed>? = null
    private var cardList: UnPeekLiveData<R_CardList>? = null
    private var cardListFailed: UnPeekLiveData<CardListFailed>? = null
    private var orderCards: UnPeekLiveData<List<R_Card>>? = null
    /**
     * Only queryOrderCards writes here. Its failures therefore stay out of the inherited
     * errorMessage channel that the other order and exchange calls share.
     */
    private var errorMessage2: UnPeekLiveData<String>? = null


    // Caches the usable coupons in MainApplication, falling back to an empty list
    private fun parseValidCoupons(result: Result): ArrayList<R_Coupon> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        // The static cache is overwritten before the value goes to onNext. A null array is stored
        // as an empty list, so "no coupons" counts as a success with an empty list and never
        // reaches onError.
        MainApplication.VALID_COUPONS = result.getContentArrayResult(R_Coupon::class.java)
        if (MainApplication.VALID_COUPONS == null) {
            MainApplication.VALID_COUPONS = ArrayList()
        }
        return MainApplication.VALID_COUPONS!!
    }

    private fun parseCouponList(result: Result): R_CouponList {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val couponList = result.getContentResult(R_CouponList::class.java)
        // Unlike the valid-coupon parse, missing content here is a failure. The FailedException
        // reaches onError and ends up in couponListFailed.
        return couponList ?: throw FailedException("没有获取到有效数据")
    }

    private fun parseCardList(data: S_GetCouponsData, result: Result): R_CardList {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val cards = result.getContentArrayResult(R_Card::class.java)
        val cardList = R_CardList()
        return if (cards != null) {
            cardList.rows = cards
            // The page number comes from the request, not the response. An observer can then tell
            // which page a result belongs to, for example page 2 when data.page is 2.
            cardList.page = data.page
            cardList
        } else throw FailedException("没有获取到有效数据")

    }

    private fun parseChoseCoupon(result: Result): R_ChoseCoupon {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        // Non-success results and missing content both throw, so an observer of choseCoupon only
        // ever sees a parsed result.
        return result.getContentResult(R_ChoseCoupon::class.java)
                ?: throw FailedException("未获取到计费信息,请重试")
    }

    // Caches the usable cards in MainApplication, falling back to an empty list
    private fun parseValidCards(result: Result): ArrayList<R_Card> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        MainApplication.VALID_CARDS =
            result.getContentArrayResult(R_Card::class.java)
        // Same caching rule as parseValidCoupons: VALID_CARDS is replaced on every successful
        // call, and null becomes an empty list.
        if (MainApplication.VALID_CARDS == null) {
            MainApplication.VALID_CARDS = ArrayList()
        }
        return MainApplication.VALID_CARDS!!
    }

    /**
     * The position of subscribeOn in the chain does not change where the request starts. Parsing
     * runs before observeOn, so it stays off the main thread, while LiveData writes happen on the
     * main thread. The subscription is tied to ON_STOP through bindLifecycle.
     */
    fun queryOrderCoupons(data: S_OrderIdData?) {
        http.getDataWithParams(
                "v229/control/velnovan_query_order_coupon_service",
                data)
                .map<ArrayList<R_Coupon>> { result: Result -> parseValidCoupons(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<ArrayList<R_Coupon>>() {
                    override fun onNext(r_coupons: ArrayList<R_Coupon>) {
                        getCoupons()?.value = r_coupons
                    }


                    // Server errors, parse failures and network errors all turn into one readable
                    // message, which is logged and then set on the shared errorMessage holder.
                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Failures go to couponListFailed wrapped in CouponListFailed instead of the shared
     * errorMessage, so the list screen can handle them on its own.
     */
    fun queryCustomerCoupons(data: S_GetCouponsData?) {
        http.getDataWithParams(
                "v216/customer/velnovan_query_customer_coupon_service",
                data)
                .subscribeOn(Schedulers.io())
                .map<R_CouponList> { result: Result -> parseCouponList(result) }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_CouponList>() {
                    override fun onNext(r_couponList: R_CouponList) {
                        getCouponList()?.value = (r_couponList)
                    }

                    override fun onError(e: Throwable) {
                        getCouponListFailed()?.value =
                                CouponListFailed(
                                        ErrorMsgUtil.getErrorMessage(e)
                                )
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * This is a lazy getter. It is not synchronized, so it relies on being called from the main
     * thread like the callbacks that use it.
     */
    fun getChoseCoupon(): UnPeekLiveData<R_ChoseCoupon>? {
        if (choseCoupon == null) {
            choseCoupon = UnPeekLiveData()
        }
        return choseCoupon
    }

    fun getCouponExchanged(): UnPeekLiveData<Boolean>? {
        if (couponExchanged == null) {
            couponExchanged = UnPeekLiveData()
        }
        return couponExchanged
    }

    fun getOrderCards(): UnPeekLiveData<List<R_Card>>? {
        if (orderCards == null) {
            orderCards = UnPeekLiveData()
        }
        return orderCards
    }

    fun getErrorMessage2(): UnPeekLiveData<String>? {
        if (errorMessage2 == null) {
            errorMessage2 = UnPeekLiveData()
        }
        return errorMessage2
    }

    fun getCoupons(): UnPeekLiveData<List<R_Coupon>>? {
        if (coupons == null) {
            coupons = UnPeekLiveData()
        }
        return coupons
    }

    fun getCardList(): UnPeekLiveData<R_CardList>? {
        if (cardList == null) {
            cardList = UnPeekLiveData()
        }
        return cardList
    }

    fun getCardListFailed(): UnPeekLiveData<CardListFailed>? {
        if (cardListFailed == null) {
            cardListFailed = UnPeekLiveData()
        }
        return cardListFailed
    }

    fun getCouponList(): UnPeekLiveData<R_CouponList>? {
        if (couponList == null) {
            couponList = UnPeekLiveData()
        }
        return couponList
    }

    fun getCouponListFailed(): UnPeekLiveData<CouponListFailed>? {
        if (couponListFailed == null) {
            couponListFailed = UnPeekLiveData()
        }
        return couponListFailed
    }

    /**
     * The request object is passed to the parser as well, so the page it asked for can be stamped
     * onto the result.
     */
    fun queryCardList(data: S_GetCouponsData) {
        http.getDataWithParams(
                "v218/privilegeCar/velnovan_customer_privilege_card_list_service",
                data)
                .map<R_CardList> { result: Result -> parseCardList(data, result) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_CardList>() {
                    override fun onNext(r_couponList: R_CardList) {
                        getCardList()?.value = (r_couponList)
                    }

                    override fun onError(e: Throwable) {
                        getCardListFailed()?.value =
                                CardListFailed(
                                        ErrorMsgUtil.getErrorMessage(e)
                                )
                    }

                    override fun onComplete() {}
                })
    }


    fun chooseCoupon(data: S_ChoseCouponData) {
        // The card id is read before the request is sent. The response handler uses this copy, so
        // a later change to data does not affect the published result.
        val c = data.cardId
        http.getDataWithParams(
                "v229/control/velnovan_order_choose_coupon_service",
                data)
                .map<R_ChoseCoupon> { result: Result -> parseChoseCoupon(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_ChoseCoupon>() {
                    override fun onNext(r_choseCoupon: R_ChoseCoupon) {
                        // The result of setCardId, which carries the id captured above, is what
                        // gets published.
                        getChoseCoupon()?.value = (r_choseCoupon.setCardId(c))
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * FuncBooleanResult turns the Result into the Boolean passed to onNext. Errors go to the
     * shared errorMessage after logging.
     */
    fun exchangeCoupon(data: S_CouponCode?) {
        http.getDataWithParams("v209/customer/velnovan_customer_exchange_coupon_service",
                data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Boolean>() {
                    override fun onNext(aBoolean: Boolean) {
                        getCouponExchanged()?.value = (aBoolean)
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * This mirrors queryOrderCoupons but for cards. Success refreshes MainApplication.VALID_CARDS
     * and orderCards.
     */
    fun queryOrderCards(data: S_OrderIdData?) {
        http.getDataWithParams(
                "v219/order/velnovan_order_privilege_card_list_service",
                data)
                .map { result: Result -> parseValidCards(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<ArrayList<R_Card>>() {
                    override fun onNext(r_couponList: ArrayList<R_Card>) {
                        getOrderCards()?.value = r_couponList
                    }


                    // This is the only handler here that sends its message to errorMessage2 and
                    // skips logging.
                    override fun onError(e: Throwable) {
                        getErrorMessage2()?.value = (ErrorMsgUtil.getErrorMessage(e))
                    }

                    override fun onComplete() {}
                })
    }

}
