/*
 * Wraps a list of TypeDetailBean entries, each a read-only set of String fields for one person and
 * a price. Only the nested entry type is Serializable, so an entry can be serialized on its own
 * while the wrapper cannot.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;
import java.util.List;

public class TypeDetailListBean {

    /**
     * This is null until filled outside these methods; getMyResult returns this same list, so
     * changes made through it show here.
     */
    private List<TypeDetailBean> myResult;

    public List<TypeDetailBean> getMyResult() {
        return myResult;
    }

    /**
     * Price and unit are separate Strings, so a caller has to join them for display, and nothing
     * here turns price into a number.
     */
    public static class TypeDetailBean implements Serializable {

        private String address;
        private String age;
        private String imgurl;
        private String name;
        private String nickname;
        private String parentName;
        private String price;
        private String sex;
        private String unit;
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPrice() {
            return price;
        }

        public String getSex() {
            return sex;
        }

        public String getUnit() {
            return unit;
        }

        public String getUserId() {
            return userId;
        }
    }
}
