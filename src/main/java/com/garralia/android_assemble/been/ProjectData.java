/*
 * Holds a list of rows together with a message, a boolean flag and an integer total, arranged as a
 * two-level tree: each RowsBean carries its own children as ChildrenBean objects, while a
 * ChildrenBean's children, components and stage lists are untyped. Every member is a private field
 * behind a getter and setter that store and return the value as given, with no validation, copying
 * or derived state. The total is stored independently of the rows list, so nothing here keeps it
 * equal to rows.size(). Boxed and Object fields start as null and primitive fields as zero or
 * false until their setters run.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * Instances are built with the implicit no-argument constructor and filled entirely through
 * setters; no setter depends on another having run first, so they may be called in any order.
 */
public class ProjectData {

    /**
     * Free text carried alongside the flag; stays null unless setMsg is called.
     */
    private String msg;
    /**
     * Primitive boolean, so it reads false both when set to false and when never set; callers
     * cannot tell the two apart.
     */
    private boolean req;
    /**
     * Count held separately from rows; for example a caller may set total to 50 while rows holds
     * 10 entries, and neither accessor reconciles them.
     */
    private int total;
    /**
     * Typed list of RowsBean, unlike the String field of the same name in LoginData; null until
     * setRows runs.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isReq() {
        return req;
    }

    public void setReq(boolean req) {
        this.req = req;
    }

    /**
     * Returns the stored count as is; it is not computed from rows, so an empty rows list can sit
     * beside a nonzero total.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes this object's rows as well.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; later changes the caller makes
     * to that list show up through getRows, and passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of the rows list; a static nested class, so it can be created without a
     * ProjectData instance, and it in turn owns a list of ChildrenBean entries.
     */
    public static class RowsBean {

        private String address;
        /**
         * Boxed Double, so a missing value stays null instead of 0.0; getAssemblyRate can
         * therefore return null, and unboxing that into a double throws NullPointerException.
         */
        private Double assemblyRate;
        private String bimApplication;
        /**
         * Also boxed, with the same null-when-unset behaviour as assemblyRate.
         */
        private Double buildArea;
        private String buildType;
        private String buildUnit;
        private String code;
        /**
         * Held as a plain long rather than a date object; startDate and operTime use the same
         * type, and no code here converts or compares them.
         */
        private long completionDate;
        private String constructionUnit;
        private String controlUnit;
        private String demonstration;
        private String designUnit;
        private String district;
        private String epcApplication;
        private int id;
        /**
         * Declared as Object, so whatever value is set is kept without any type check and callers
         * must cast what getInit returns.
         */
        private Object init;
        private String investmentType;
        private String jurisdiction;
        private int level;
        private String name;
        private long operTime;
        /**
         * Object here, while ChildrenBean declares parentId as int; code reading both levels has
         * to handle a possibly null, untyped value at this level but always gets an int one level
         * down.
         */
        private Object parentId;
        private String picture;
        private String projectStage;
        private String projectType;
        private long startDate;
        private int status;
        private String structForm;
        /**
         * x and y are primitive doubles, so unlike assemblyRate and buildArea they read 0.0 when
         * never set.
         */
        private double x;
        private double y;
        /**
         * The only typed child list in the tree: its elements are ChildrenBean, whose own children
         * field is List<?>, so typed nesting stops after two levels.
         */
        private List<ChildrenBean> children;
        /**
         * Wildcard lists: getters yield elements only as Object, and setters accept a list of any
         * element type.
         */
        private List<?> components;
        private List<?> stageBuilds;
        private List<?> stageDesigns;
        /**
         * Primitive int, so an unset value reads 0; its meaning is not interpreted anywhere in
         * this class.
         */
        private int singleManyType;

        public int getSingleManyType() {
            return singleManyType;
        }

        public void setSingleManyType(int singleManyType) {
            this.singleManyType = singleManyType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * May return null, as the field is boxed; check before arithmetic, since for example a
         * null rate multiplied by buildArea throws on unboxing.
         */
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

        public Object getParentId() {
            return parentId;
        }

        /**
         * Accepts any object, including an Integer or a String, and stores it unchanged.
         */
        public void setParentId(Object parentId) {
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
         * Returns the live list of ChildrenBean; null when setChildren has never run, so iterate
         * only after a null check.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Stores the caller's list by reference, so the caller and this row share one list of
         * children.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public List<?> getComponents() {
            return components;
        }

        /**
         * Because of the wildcard, a List<String> or a List<Integer> is accepted alike; the
         * element type is lost once stored.
         */
        public void setComponents(List<?> components) {
            this.components = components;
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
         * Second-level entry with the same field names as RowsBean, but assemblyRate is int,
         * parentId is int and children is untyped, so values do not move between the two classes
         * without conversion.
         */
        public static class ChildrenBean {

            private String address;
            /**
             * Primitive int here, against Double in RowsBean; a fractional rate cannot be held,
             * and an unset value reads 0 rather than null.
             */
            private int assemblyRate;
            private String bimApplication;
            /**
             * Kept boxed as in RowsBean, so at this level buildArea can be null while assemblyRate
             * cannot.
             */
            private Double buildArea;
            private String buildType;
            private String buildUnit;
            private String code;
            private long completionDate;
            private String constructionUnit;
            private String controlUnit;
            private String demonstration;
            private String designUnit;
            private String district;
            private String epcApplication;
            private int id;
            private Object init;
            private String investmentType;
            private String jurisdiction;
            private int level;
            private String name;
            private long operTime;
            /**
             * Primitive int, so a child always reports some parent id; 0 is returned both when set
             * to 0 and when never set.
             */
            private int parentId;
            private String picture;
            private String projectStage;
            private String projectType;
            private long startDate;
            private int status;
            private String structForm;
            private double x;
            private double y;
            /**
             * Untyped list, so a third level of nesting, if present, is held only as List<?> and
             * its elements must be cast by the reader.
             */
            private List<?> children;
            private List<?> components;
            private List<?> stageBuilds;
            private List<?> stageDesigns;
            private int singleManyType;

            public int getSingleManyType() {
                return singleManyType;
            }

            public void setSingleManyType(int singleManyType) {
                this.singleManyType = singleManyType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns a whole number; for example setAssemblyRate(85) reads back as 85, while the
             * RowsBean getter of the same name returns a Double.
             */
            public int getAssemblyRate() {
                return assemblyRate;
            }

            public void setAssemblyRate(int assemblyRate) {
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

            /**
             * Never null, unlike RowsBean.getParentId, which returns Object.
             */
            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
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
             * Elements come back as an unknown type; callers that expect ChildrenBean here would
             * need an unchecked cast.
             */
            public List<?> getChildren() {
                return children;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }

            public List<?> getComponents() {
                return components;
            }

            public void setComponents(List<?> components) {
                this.components = components;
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

            /**
             * Like the other list setters, stores the reference as given, so null and an empty
             * list are both kept as they are.
             */
            public void setStageDesigns(List<?> stageDesigns) {
                this.stageDesigns = stageDesigns;
            }
        }
    }
}
