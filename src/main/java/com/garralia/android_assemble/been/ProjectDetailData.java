/*
 * Holds a single detail record under a message and a success flag, with the record's fields in
 * DataBean and an optional list of ProjectFilesBean entries inside it. Every member is a private
 * field exposed through a getter and setter that store and return values as given, with no
 * validation, copying or derived values. Lists are kept by reference, so changes made through a
 * returned list show up in the bean. Boxed and Object fields are null and primitive fields are
 * zero or false until their setters run.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * Wraps exactly one DataBean rather than a list, unlike ProjectData, and is filled entirely
 * through setters in any order.
 */
public class ProjectDetailData {

    private String msg;
    /**
     * Primitive flag named success here, not req; it reads false when never set, which cannot be
     * told apart from an explicit false.
     */
    private boolean success;
    /**
     * Null until setData runs, so getData().getName() and similar chains throw
     * NullPointerException on an unfilled wrapper.
     */
    private DataBean data;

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

    /**
     * Returns the stored DataBean reference, so setters called on the result change the record
     * this wrapper holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held record; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested record with the fields of a project row plus the *Contract and *Mobile strings
     * for each unit, four string lists and attached files; it can be created without a
     * ProjectDetailData instance.
     */
    public static class DataBean {

        private String address;
        /**
         * Boxed Double, so it can be null; unboxing a null result into a double throws
         * NullPointerException.
         */
        private Double assembledFloorArea;
        /**
         * Primitive int, while the nearby area and assemblyRate fields are Double; a fractional
         * value cannot be stored and an unset one reads 0.
         */
        private int assembledFloorRate;
        private Double assemblyRate;
        private String bimApplication;
        private Double buildArea;
        private String buildType;
        private String buildUnit;
        private String buildUnitContract;
        private String buildUnitMobile;
        /**
         * Object type: any value is kept unchecked and callers must cast what getChildName
         * returns.
         */
        private Object childName;
        private String code;
        private long completionDate;
        private String constructionUnit;
        private String constructionUnitContract;
        private String constructionUnitMobile;
        private String controlUnit;
        private String controlUnitContract;
        private String controlUnitMobile;
        private String demonstration;
        private int deptId;
        private String designUnit;
        private String designUnitContract;
        private String designUnitMobile;
        private String district;
        private String epcApplication;
        /**
         * Primitive int id; an unset record reports 0.
         */
        private int id;
        private Object init;
        private String investmentType;
        private String jurisdiction;
        private int level;
        private String name;
        private long operTime;
        /**
         * orderShow and userProjectId are also plain Object, so their values carry no type
         * guarantee.
         */
        private Object orderShow;
        /**
         * Boxed Integer, so unlike the int parentId of ChildrenBean in ProjectData it can be null,
         * and unboxing it to int would then throw.
         */
        private Integer parentId;
        private String picture;
        private String projectStage;
        private String projectType;
        private int singleManyType;
        /**
         * startDate, completionDate and operTime are long values stored as given; no conversion or
         * ordering check, such as start before completion, is applied.
         */
        private long startDate;
        private int status;
        private String structForm;
        private Object userProjectId;
        /**
         * x and y are primitive doubles and read 0.0 when never set, unlike the boxed area and
         * rate fields.
         */
        private double x;
        private double y;
        /**
         * children, componentUnitList, components, stageBuilds and stageDesigns are wildcard
         * lists: readers see elements only as Object, and setters accept a list of any element
         * type.
         */
        private List<?> children;
        private List<?> componentUnitList;
        /**
         * The four unit lists hold strings and are separate from the single-string buildUnit,
         * constructionUnit, controlUnit and designUnit fields; nothing here keeps a list and its
         * matching string in agreement.
         */
        private List<String> buildUnitList;
        private List<String> constructionUnitList;
        private List<String> controlUnitList;
        private List<String> designUnitList;
        /**
         * The only typed object list in DataBean; each ProjectFilesBean describes one file and
         * carries its own projectId.
         */
        private List<ProjectFilesBean> projectFiles;
        private List<?> components;
        private List<?> stageBuilds;
        private List<?> stageDesigns;

        /**
         * Each of the eight *Contract and *Mobile strings is independent of the unit name it sits
         * beside; setting buildUnit does not fill buildUnitContract or buildUnitMobile, and each
         * stays null until its own setter runs.
         */
        public String getBuildUnitContract() {
            return buildUnitContract;
        }

        public void setBuildUnitContract(String buildUnitContract) {
            this.buildUnitContract = buildUnitContract;
        }

        public String getBuildUnitMobile() {
            return buildUnitMobile;
        }

        public void setBuildUnitMobile(String buildUnitMobile) {
            this.buildUnitMobile = buildUnitMobile;
        }

        public String getConstructionUnitContract() {
            return constructionUnitContract;
        }

        public void setConstructionUnitContract(String constructionUnitContract) {
            this.constructionUnitContract = constructionUnitContract;
        }

        public String getConstructionUnitMobile() {
            return constructionUnitMobile;
        }

        public void setConstructionUnitMobile(String constructionUnitMobile) {
            this.constructionUnitMobile = constructionUnitMobile;
        }

        public String getControlUnitContract() {
            return controlUnitContract;
        }

        public void setControlUnitContract(String controlUnitContract) {
            this.controlUnitContract = controlUnitContract;
        }

        public String getControlUnitMobile() {
            return controlUnitMobile;
        }

        public void setControlUnitMobile(String controlUnitMobile) {
            this.controlUnitMobile = controlUnitMobile;
        }

        public String getDesignUnitContract() {
            return designUnitContract;
        }

        public void setDesignUnitContract(String designUnitContract) {
            this.designUnitContract = designUnitContract;
        }

        public String getDesignUnitMobile() {
            return designUnitMobile;
        }

        public void setDesignUnitMobile(String designUnitMobile) {
            this.designUnitMobile = designUnitMobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * May return null, since the field is boxed; for example summing getAssembledFloorArea()
         * with getBuildArea() throws if either was never set.
         */
        public Double getAssembledFloorArea() {
            return assembledFloorArea;
        }

        public void setAssembledFloorArea(Double assembledFloorArea) {
            this.assembledFloorArea = assembledFloorArea;
        }

        /**
         * Returns an int; setting 75 reads back as 75, and no rounding or range check applies.
         */
        public int getAssembledFloorRate() {
            return assembledFloorRate;
        }

        public void setAssembledFloorRate(int assembledFloorRate) {
            this.assembledFloorRate = assembledFloorRate;
        }

        public Double getAssemblyRate() {
            return assemblyRate;
        }

        public void setAssemblyRate(Double assemblyRate) {
            this.assemblyRate = assemblyRate;
        }

        public String getBimApplication() {
            return bimApplication;
        }

        public void setBimApplication(String bimApplication) {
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

        public String getBuildUnit() {
            return buildUnit;
        }

        public void setBuildUnit(String buildUnit) {
            this.buildUnit = buildUnit;
        }

        public Object getChildName() {
            return childName;
        }

        public void setChildName(Object childName) {
            this.childName = childName;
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

        public String getConstructionUnit() {
            return constructionUnit;
        }

        public void setConstructionUnit(String constructionUnit) {
            this.constructionUnit = constructionUnit;
        }

        public String getControlUnit() {
            return controlUnit;
        }

        public void setControlUnit(String controlUnit) {
            this.controlUnit = controlUnit;
        }

        public String getDemonstration() {
            return demonstration;
        }

        public void setDemonstration(String demonstration) {
            this.demonstration = demonstration;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDesignUnit() {
            return designUnit;
        }

        public void setDesignUnit(String designUnit) {
            this.designUnit = designUnit;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getEpcApplication() {
            return epcApplication;
        }

        public void setEpcApplication(String epcApplication) {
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

        public String getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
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

        public long getOperTime() {
            return operTime;
        }

        public void setOperTime(long operTime) {
            this.operTime = operTime;
        }

        public Object getOrderShow() {
            return orderShow;
        }

        public void setOrderShow(Object orderShow) {
            this.orderShow = orderShow;
        }

        /**
         * Returns null when no parent was set; compare with null before unboxing.
         */
        public Integer getParentId() {
            return parentId;
        }

        /**
         * Accepts null as well as any int through autoboxing.
         */
        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getProjectStage() {
            return projectStage;
        }

        public void setProjectStage(String projectStage) {
            this.projectStage = projectStage;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        /**
         * Same int field as in ProjectData's RowsBean and ChildrenBean, read as 0 when unset.
         */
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

        /**
         * Returns the list reference itself; elements are typed only as Object for the reader.
         */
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

        /**
         * Returns the stored list directly; null until setProjectFiles runs, so iterate only after
         * a null check.
         */
        public List<ProjectFilesBean> getProjectFiles() {
            return projectFiles;
        }

        /**
         * Keeps the caller's list by reference, so the caller and this record share one list of
         * files.
         */
        public void setProjectFiles(List<ProjectFilesBean> projectFiles) {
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

        /**
         * Returns the live list; adding a name through it changes this record's buildUnitList
         * without calling the setter.
         */
        public List<String> getBuildUnitList() {
            return buildUnitList;
        }

        public void setBuildUnitList(List<String> buildUnitList) {
            this.buildUnitList = buildUnitList;
        }

        public List<String> getConstructionUnitList() {
            return constructionUnitList;
        }

        public void setConstructionUnitList(List<String> constructionUnitList) {
            this.constructionUnitList = constructionUnitList;
        }

        public List<String> getControlUnitList() {
            return controlUnitList;
        }

        public void setControlUnitList(List<String> controlUnitList) {
            this.controlUnitList = controlUnitList;
        }

        public List<String> getDesignUnitList() {
            return designUnitList;
        }

        /**
         * Like the other unit-list setters, stores the given list by reference, with null or empty
         * lists kept as given.
         */
        public void setDesignUnitList(List<String> designUnitList) {
            this.designUnitList = designUnitList;
        }

        /**
         * One attached file; its projectId is a plain int and is not checked against the enclosing
         * DataBean's id.
         */
        public static class ProjectFilesBean {

            /**
             * int size, so a value above Integer.MAX_VALUE (2147483647) cannot be held; an unset
             * size reads 0.
             */
            private int fileSize;
            private String fileType;
            private int id;
            private String name;
            private int projectId;
            private String url;

            public int getFileSize() {
                return fileSize;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored int; 0 both when set to 0 and when never set.
             */
            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            /**
             * Returns the stored string as is, with no parsing or encoding; null until setUrl
             * runs.
             */
            public String getUrl() {
                return url;
            }

            /**
             * Stores any string, including null or an empty one, without validation.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
