/*
 * Models the cart as the adapter reads it: a list of shops, each with a name, a tick and its
 * goods, and each good with ids, title, picture, price, two count fields and its own tick. The
 * ticks are screen state kept in the beans. The adapter binds checkbox state from them, so whoever
 * handles a tap must set them for the change to survive row reuse. Nothing here keeps a shop's
 * tick in step with its goods' ticks.
 */
package com.almelin.student.view.newpage.activity.cart.been;

import java.util.List;

/**
 * 购物车列表：DataBean 为一个店铺，ItemsBean 为其中的一件商品；ischeck 为界面上的勾选状态
 */
public class CartInfo {
    /**
     * 购物车中的一个店铺
     */
    public static class DataBean {
        private String typeName;  // 店铺名称
        /**
         * Shop tick; it is read through ischeck(), written by setIscheck, and defaults to false.
         */
        private boolean ischeck;
        /**
         * The adapter reads this list's size and items directly, so a shown shop needs a list
         * here, even an empty one.
         */
        private List<ItemsBean> goodsList;  // 商品

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public List<ItemsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<ItemsBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * 购物车中的一件商品
         */
        public static class ItemsBean {
            private String id;  // 店铺编号
            private String cartId;  // 购物车 id
            private String goodid;  // 商品 id（接口原样）
            /**
             * Numeric goods id kept alongside the string goodid; both are kept as received, and
             * neither is filled from the other here.
             */
            private int goods_id;  // 商品 id
            private String goods_size_id;  // 规格 id
            private String title;  // 名称
            private String coverImg;  // 图片
            private String price;  // 单价
            /**
             * The count the adapter shows in the row.
             */
            private int goodsNum;  // 数量
            /**
             * The count handed to the add/close listener on each plus or minus tap; the adapter
             * never changes it, so it holds whatever the page last set.
             */
            private int num;  // 加减按钮改动的数量
            /**
             * Goods tick, bound to the row checkbox; defaults to false.
             */
            private boolean ischeck;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public String getGoodid() {
                return goodid;
            }

            public void setGoodid(String goodid) {
                this.goodid = goodid;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_size_id() {
                return goods_size_id;
            }

            public void setGoods_size_id(String goods_size_id) {
                this.goods_size_id = goods_size_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
