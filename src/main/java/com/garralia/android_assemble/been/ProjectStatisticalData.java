/*
 * Wraps a statistics response as a message, a success flag and a list of DataBean project records.
 * Each DataBean is a plain mutable holder for one project's details, such as area, assembly rate,
 * dates, location and the units involved. Nothing here filters or computes; getters return stored
 * fields and setters overwrite them. Callers should therefore read isSuccess and check data for
 * null before walking the list. Many DataBean fields are typed Object or List<?>, so whoever reads
 * them must check the types of their contents.
 */
package com.garralia.android_assemble.been;

import java.util.List;

public class ProjectStatisticalData {

    private String msg;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean success;
    /**
     * Null until set; the getter returns this same list, so changes made through it affect this
     * object.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One project record in the data list. Boxed Double, long, int, double, String, Object and
     * wildcard List fields sit side by side, and which of them carry values depends on what the
     * caller sets.
     */
    public static class DataBean {

        private String childName;    //父项目名称
        private String address;
        /**
         * Boxed Double so it can be null; assigning it to a primitive double without a null check
         * throws NullPointerException.
         */
        private Double assemblyRate;   //装配率
        /**
         * Object fields like this accept any value; read them with an instanceof check before
         * casting.
         */
        private Object bimApplication;  //bim应用
        /**
         * Same null rule as assemblyRate, since this is also a boxed Double.
         */
        private Double buildArea;   //建筑面积
        private String buildType;  //建筑类型
        private Object buildUnit;  // 建设单位
        private String code;  //项目编码
        /**
         * Primitive long, so a missing date reads as 0 and only the caller can tell it apart from
         * a real value.
         */
        private long completionDate;  //竣工日期
        private Object constructionUnit;  // 施工单位
        private Object controlUnit;    //控制单位
        private Object demonstration;   //示范工程
        private Object deptId;  // 项目归属单位
        private Object designUnit;  //设计单位
        private String district;  // 行政分区
        private Object epcApplication;  //epc工程
        /**
         * Primitive int, so an unset id is 0.
         */
        private int id;
        /**
         * Untyped holder; nothing in this class reads or interprets it.
         */
        private Object init;
        private String investmentType; //项目性质类型
        private Object jurisdiction;  //IBS工程
        private int level;  //项目级别
        private String name;  //项目名称
        private Object operTime;  //交易时间
        /**
         * Object rather than a number type, so compare or convert it only after checking its
         * runtime type; null when unset.
         */
        private Object parentId;
        private Object picture;
        private Object projectStage; //项目阶段
        private Object projectType;  //工程分类
        /**
         * Stored as a raw int; this class defines no meaning for its values.
         */
        private int singleManyType;
        private long startDate;   //开工日期
        /**
         * Raw int with no named constants here; unset, it reads as 0.
         */
        private int status;
        private String structForm;  //结构类型
        private Object userProjectId;
        /**
         * x and y are primitive doubles, so a record without coordinates reads as 0.0, 0.0 rather
         * than null.
         */
        private double x;
        private double y;
        /**
         * Wildcard lists like this one can be read as Object elements but accept no adds except
         * null, so to build one a caller creates a typed list and passes it to the setter.
         */
        private List<?> buildUnitList;  //建设单位
        /**
         * Elements have no declared type here, so nothing ties them to DataBean by type; callers
         * must check each element.
         */
        private List<?> children;
        private List<?> componentUnitList;  //部品生产单位
        private List<?> components;
        private List<?> constructionUnitList;  //施工单位
        private List<?> controlUnitList;  //控制单位
        private List<?> designUnitList;   //设计单位
        private List<?> projectFiles;  //项目文件
        private List<?> stageBuilds;
        private List<?> stageDesigns;

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        /**
         * Returns the boxed value as stored, possibly null.
         */
        public Double getAssemblyRate() {
            return assemblyRate;
        }
        public void setAssemblyRate(Double assemblyRate) {
            this.assemblyRate = assemblyRate;
        }

        public Object getBimApplication() {
            return bimApplication;
        }

        public void setBimApplication(Object bimApplication) {
            this.bimApplication = bimApplication;
        }

        public Double getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(Double buildArea) {
            this.buildArea = buildArea;
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public Object getBuildUnit() {
            return buildUnit;
        }

        public void setBuildUnit(Object buildUnit) {
            this.buildUnit = buildUnit;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getCompletionDate() {
            return completionDate;
        }

        public void setCompletionDate(long completionDate) {
            this.completionDate = completionDate;
        }

        public Object getConstructionUnit() {
            return constructionUnit;
        }

        public void setConstructionUnit(Object constructionUnit) {
            this.constructionUnit = constructionUnit;
        }

        public Object getControlUnit() {
            return controlUnit;
        }

        public void setControlUnit(Object controlUnit) {
            this.controlUnit = controlUnit;
        }

        public Object getDemonstration() {
            return demonstration;
        }

        public void setDemonstration(Object demonstration) {
            this.demonstration = demonstration;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getDesignUnit() {
            return designUnit;
        }

        public void setDesignUnit(Object designUnit) {
            this.designUnit = designUnit;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public Object getEpcApplication() {
            return epcApplication;
        }

        public void setEpcApplication(Object epcApplication) {
            this.epcApplication = epcApplication;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInit() {
            return init;
        }

        public void setInit(Object init) {
            this.init = init;
        }

        public String getInvestmentType() {
            return investmentType;
        }

        public void setInvestmentType(String investmentType) {
            this.investmentType = investmentType;
        }

        public Object getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(Object jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getOperTime() {
            return operTime;
        }

        public void setOperTime(Object operTime) {
            this.operTime = operTime;
        }

        public Object getParentId() {
            return parentId;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public Object getProjectStage() {
            return projectStage;
        }

        public void setProjectStage(Object projectStage) {
            this.projectStage = projectStage;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public int getSingleManyType() {
            return singleManyType;
        }

        public void setSingleManyType(int singleManyType) {
            this.singleManyType = singleManyType;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStructForm() {
            return structForm;
        }

        public void setStructForm(String structForm) {
            this.structForm = structForm;
        }

        public Object getUserProjectId() {
            return userProjectId;
        }

        public void setUserProjectId(Object userProjectId) {
            this.userProjectId = userProjectId;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public List<?> getBuildUnitList() {
            return buildUnitList;
        }

        /**
         * Stores the given reference, so later changes to that list are visible through the
         * getter.
         */
        public void setBuildUnitList(List<?> buildUnitList) {
            this.buildUnitList = buildUnitList;
        }

        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        public List<?> getComponentUnitList() {
            return componentUnitList;
        }

        public void setComponentUnitList(List<?> componentUnitList) {
            this.componentUnitList = componentUnitList;
        }

        public List<?> getComponents() {
            return components;
        }

        public void setComponents(List<?> components) {
            this.components = components;
        }

        public List<?> getConstructionUnitList() {
            return constructionUnitList;
        }

        public void setConstructionUnitList(List<?> constructionUnitList) {
            this.constructionUnitList = constructionUnitList;
        }

        public List<?> getControlUnitList() {
            return controlUnitList;
        }

        public void setControlUnitList(List<?> controlUnitList) {
            this.controlUnitList = controlUnitList;
        }

        public List<?> getDesignUnitList() {
            return designUnitList;
        }

        public void setDesignUnitList(List<?> designUnitList) {
            this.designUnitList = designUnitList;
        }

        public List<?> getProjectFiles() {
            return projectFiles;
        }

        public void setProjectFiles(List<?> projectFiles) {
            this.projectFiles = projectFiles;
        }

        public List<?> getStageBuilds() {
            return stageBuilds;
        }

        public void setStageBuilds(List<?> stageBuilds) {
            this.stageBuilds = stageBuilds;
        }

        public List<?> getStageDesigns() {
            return stageDesigns;
        }

        public void setStageDesigns(List<?> stageDesigns) {
            this.stageDesigns = stageDesigns;
        }
    }
}
