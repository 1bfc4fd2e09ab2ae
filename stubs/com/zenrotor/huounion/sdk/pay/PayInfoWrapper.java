// Stand-in for the union SDK's order: the game's pay request and the union's order info; not the real SDK.
package com.zenrotor.huounion.sdk.pay;

/**
 * Every field is final and set once by a constructor, so an order cannot change after it is built.
 */
public class PayInfoWrapper {
    public final PayInfo payInfo;
    public final OrderInfo orderInfo;

    public PayInfoWrapper(PayInfo payInfo, OrderInfo orderInfo) {
        this.payInfo = payInfo;
        this.orderInfo = orderInfo;
    }

    public static class PayInfo {
        private final String cpOrderId;
        private final float productPrice;
        private final String ext;

        public PayInfo(String cpOrderId, float productPrice, String ext) {
            this.cpOrderId = cpOrderId;
            this.productPrice = productPrice;
            this.ext = ext;
        }

        public String getCpOrderId() {
            return cpOrderId;
        }

        public float getProductPrice() {
            return productPrice;
        }

        public String getExt() {
            return ext;
        }
    }

    public static class OrderInfo {
        private final String ext;

        public OrderInfo(String ext) {
            this.ext = ext;
        }

        public String getExt() {
            return ext;
        }
    }
}
