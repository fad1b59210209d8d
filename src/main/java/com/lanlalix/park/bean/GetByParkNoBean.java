/*
 * Carries the reply to a lookup by park number: an int status, a message, an empty flag and one
 * DataBean describing the park. Every field is private with a plain getter and setter that store
 * and return the value unchanged, with no parsing, checks or defaults, so a field never set keeps
 * Java's default of 0, false or null. Callers read getData first and must handle a null DataBean
 * before reading any of its values.
 */
package com.lanlalix.park.bean;

public class GetByParkNoBean {

    /**
     * The outer status is an int, while DataBean has its own status as a String; the two are
     * separate fields and neither is derived from the other.
     */
    private int status;
    private String message;
    private DataBean data;
    /**
     * Because the field itself is named isEmpty, the boolean getter below comes out as isIsEmpty
     * while the setter is setIsEmpty.
     */
    private boolean isEmpty;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setData is called with a value, so a chained call such as
     * getData().getName() needs a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Boolean getter: the is prefix joined to the field name isEmpty gives isIsEmpty; it returns
     * false when never set.
     */
    public boolean isIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Static nested, so a DataBean can be built with its implicit no-argument constructor and no
     * outer GetByParkNoBean instance.
     */
    public static class DataBean {

        private String address;
        private String businessName;
        private String businesserCode;
        private String cid;
        /**
         * All times here, such as createTime, updateTime, statusTime and the effective and make
         * start and end times, are kept as Strings; any comparison or date arithmetic needs the
         * caller to parse them first.
         */
        private String createTime;
        private String effectiveEndTime;
        private String effectiveStartTime;
        private String filingScope;
        /**
         * Counts, ids and units are ints that default to 0 when unset, so a stored 0 cannot be
         * told apart from a value that was never set.
         */
        private int freeCount;
        private String funcurl;
        private int id;
        /**
         * isOpen is an int rather than a boolean, so callers compare it to a number; the bean
         * accepts any int value.
         */
        private int isOpen;
        /**
         * Latitude and longitude are Strings; to use them as coordinates a caller parses them, for
         * example with Double.parseDouble, which throws on null or non-numeric text.
         */
        private String latitude;
        private int leadTime;
        private String loginurl;
        private String longitude;
        private String makeEndTime;
        private int makeRange;
        /**
         * Rates, charges and minCost are doubles, so an amount like 0.1 is held as a binary
         * approximation and may need rounding before display or comparison.
         */
        private double makeRate;
        private String makeStartTime;
        private double maxCharge;
        private int maxTime;
        private double minCost;
        private int minTime;
        private String name;
        private double overtimeRate;
        private int overtimeUnit;
        private int parkCount;
        private String parkNo;
        /**
         * psw, signkey and usr are plain Strings returned exactly as stored.
         */
        private String psw;
        private int regionId;
        private int regularUnit;
        private String regulatoryUnit;
        private String signkey;
        private String status;
        private String statusTime;
        private String updateTime;
        private String usr;
        private String v;
        private int venderId;

        /**
         * Each accessor below only reads or writes its one field; none validates, trims or
         * converts the value.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinesserCode() {
            return businesserCode;
        }

        public void setBusinesserCode(String businesserCode) {
            this.businesserCode = businesserCode;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public void setEffectiveStartTime(String effectiveStartTime) {
            this.effectiveStartTime = effectiveStartTime;
        }

        public String getFilingScope() {
            return filingScope;
        }

        public void setFilingScope(String filingScope) {
            this.filingScope = filingScope;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }

        public String getFuncurl() {
            return funcurl;
        }

        public void setFuncurl(String funcurl) {
            this.funcurl = funcurl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the raw int; the bean itself gives no meaning to particular values.
         */
        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Returns 0 when leadTime was never set.
         */
        public int getLeadTime() {
            return leadTime;
        }

        public void setLeadTime(int leadTime) {
            this.leadTime = leadTime;
        }

        public String getLoginurl() {
            return loginurl;
        }

        public void setLoginurl(String loginurl) {
            this.loginurl = loginurl;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMakeEndTime() {
            return makeEndTime;
        }

        public void setMakeEndTime(String makeEndTime) {
            this.makeEndTime = makeEndTime;
        }

        public int getMakeRange() {
            return makeRange;
        }

        public void setMakeRange(int makeRange) {
            this.makeRange = makeRange;
        }

        /**
         * Returns 0.0 when makeRate was never set, the same as an explicit zero rate.
         */
        public double getMakeRate() {
            return makeRate;
        }

        public void setMakeRate(double makeRate) {
            this.makeRate = makeRate;
        }

        public String getMakeStartTime() {
            return makeStartTime;
        }

        public void setMakeStartTime(String makeStartTime) {
            this.makeStartTime = makeStartTime;
        }

        public double getMaxCharge() {
            return maxCharge;
        }

        public void setMaxCharge(double maxCharge) {
            this.maxCharge = maxCharge;
        }

        /**
         * maxTime and minTime are independent ints; nothing here keeps minTime at or below
         * maxTime.
         */
        public int getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        public double getMinCost() {
            return minCost;
        }

        public void setMinCost(double minCost) {
            this.minCost = minCost;
        }

        public int getMinTime() {
            return minTime;
        }

        public void setMinTime(int minTime) {
            this.minTime = minTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOvertimeRate() {
            return overtimeRate;
        }

        public void setOvertimeRate(double overtimeRate) {
            this.overtimeRate = overtimeRate;
        }

        public int getOvertimeUnit() {
            return overtimeUnit;
        }

        public void setOvertimeUnit(int overtimeUnit) {
            this.overtimeUnit = overtimeUnit;
        }

        public int getParkCount() {
            return parkCount;
        }

        public void setParkCount(int parkCount) {
            this.parkCount = parkCount;
        }

        public String getParkNo() {
            return parkNo;
        }

        public void setParkNo(String parkNo) {
            this.parkNo = parkNo;
        }

        /**
         * Returns the stored String unchanged, or null if never set.
         */
        public String getPsw() {
            return psw;
        }

        public void setPsw(String psw) {
            this.psw = psw;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public int getRegularUnit() {
            return regularUnit;
        }

        public void setRegularUnit(int regularUnit) {
            this.regularUnit = regularUnit;
        }

        public String getRegulatoryUnit() {
            return regulatoryUnit;
        }

        public void setRegulatoryUnit(String regulatoryUnit) {
            this.regulatoryUnit = regulatoryUnit;
        }

        public String getSignkey() {
            return signkey;
        }

        public void setSignkey(String signkey) {
            this.signkey = signkey;
        }

        /**
         * Returns the park-level status String, which may be null; compare it with equals rather
         * than ==, since == tests object identity.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(String statusTime) {
            this.statusTime = statusTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUsr() {
            return usr;
        }

        public void setUsr(String usr) {
            this.usr = usr;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        /**
         * An unset venderId reads as 0.
         */
        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }
    }
}
