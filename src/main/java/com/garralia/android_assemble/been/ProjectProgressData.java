/*
 * Holds a project's progress schedule as a three-level tree of plain mutable records. The root
 * entry carries a list of ChildProgressBeanX entries, and each of those carries a list of
 * ChildProgressBean entries, whose own childProgress is only an untyped Object, so typed nesting
 * stops there. All three levels repeat the same schedule fields: dates as long values, duration,
 * workDays, percentComplete, grade, id, parentId, proId and the responsible people. The types of
 * actualFinish and memo change between levels. No method validates, derives or links values; each
 * getter returns the stored field and each setter overwrites it, so callers fill and walk the tree
 * themselves.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 进度
 */
public class ProjectProgressData {

    /**
     * Typed as Object at this level only, while both nested levels use long, so a caller must
     * check the runtime type before treating it as a time value; unset, it is null.
     */
    private Object actualFinish;
    /**
     * Unset primitive long fields such as this one read as 0, so 0 cannot be told apart from a
     * value that was never set.
     */
    private long actualStart;
    /**
     * Kept separately from workDays; neither is computed from the other or from start and finish
     * anywhere in this class.
     */
    private int duration;
    /**
     * Like start and actualStart, a raw long with no conversion and no ordering check against
     * start in this class.
     */
    private long finish;
    private int grade;
    private int id;
    /**
     * A String here, but an Object in both nested classes, so code shared across levels cannot
     * read memo with one type.
     */
    private String memo;
    private String name;
    /**
     * Stored only; nothing in this class checks that it matches the id of the entry whose
     * childProgress list holds this one.
     */
    private int parentId;
    /**
     * Kept as given with no clamping, so no range such as 0 to 100 is enforced here.
     */
    private int percentComplete;
    private String predecessorLink;
    private int proId;
    private String resDeputyManager;
    private String resPerson;
    private String standard;
    private long start;
    private String supervise;
    private int workDays;
    /**
     * Null until set; the getter hands back this same list, so adding to or removing from it
     * changes this entry's children directly.
     */
    private List<ChildProgressBeanX> childProgress;

    public Object getActualFinish() {
        return actualFinish;
    }

    public void setActualFinish(Object actualFinish) {
        this.actualFinish = actualFinish;
    }

    public long getActualStart() {
        return actualStart;
    }

    public void setActualStart(long actualStart) {
        this.actualStart = actualStart;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getFinish() {
        return finish;
    }

    public void setFinish(long finish) {
        this.finish = finish;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    public String getPredecessorLink() {
        return predecessorLink;
    }

    public void setPredecessorLink(String predecessorLink) {
        this.predecessorLink = predecessorLink;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public String getResDeputyManager() {
        return resDeputyManager;
    }

    public void setResDeputyManager(String resDeputyManager) {
        this.resDeputyManager = resDeputyManager;
    }

    public String getResPerson() {
        return resPerson;
    }

    public void setResPerson(String resPerson) {
        this.resPerson = resPerson;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public String getSupervise() {
        return supervise;
    }

    public void setSupervise(String supervise) {
        this.supervise = supervise;
    }

    public int getWorkDays() {
        return workDays;
    }

    public void setWorkDays(int workDays) {
        this.workDays = workDays;
    }

    public List<ChildProgressBeanX> getChildProgress() {
        return childProgress;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through here as well.
     */
    public void setChildProgress(List<ChildProgressBeanX> childProgress) {
        this.childProgress = childProgress;
    }

    /**
     * Second tree level, held in the root's childProgress list. It mirrors the root's fields
     * except that actualFinish is a primitive long and memo is an Object, and its own children are
     * ChildProgressBean entries.
     */
    public static class ChildProgressBeanX {
        /**
         * Primitive here, so an absent finish reads as 0 rather than null, unlike the root's
         * Object field.
         */
        private long actualFinish;
        private long actualStart;
        private int duration;
        private long finish;
        private int grade;
        private int id;
        /**
         * Untyped at this level; read it with an instanceof check rather than a direct cast to
         * String.
         */
        private Object memo;
        private String name;
        private int parentId;
        private int percentComplete;
        private String predecessorLink;
        private int proId;
        private String resDeputyManager;
        private String resPerson;
        private String standard;
        private long start;
        private String supervise;
        private int workDays;
        /**
         * Null until set; holds the third level, whose entries expose no typed children of their
         * own.
         */
        private List<ChildProgressBean> childProgress;

        public long getActualFinish() {
            return actualFinish;
        }

        public void setActualFinish(long actualFinish) {
            this.actualFinish = actualFinish;
        }

        public long getActualStart() {
            return actualStart;
        }

        public void setActualStart(long actualStart) {
            this.actualStart = actualStart;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getFinish() {
            return finish;
        }

        public void setFinish(long finish) {
            this.finish = finish;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getPercentComplete() {
            return percentComplete;
        }

        public void setPercentComplete(int percentComplete) {
            this.percentComplete = percentComplete;
        }

        public String getPredecessorLink() {
            return predecessorLink;
        }

        public void setPredecessorLink(String predecessorLink) {
            this.predecessorLink = predecessorLink;
        }

        public int getProId() {
            return proId;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public String getResDeputyManager() {
            return resDeputyManager;
        }

        public void setResDeputyManager(String resDeputyManager) {
            this.resDeputyManager = resDeputyManager;
        }

        public String getResPerson() {
            return resPerson;
        }

        public void setResPerson(String resPerson) {
            this.resPerson = resPerson;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public String getSupervise() {
            return supervise;
        }

        public void setSupervise(String supervise) {
            this.supervise = supervise;
        }

        public int getWorkDays() {
            return workDays;
        }

        public void setWorkDays(int workDays) {
            this.workDays = workDays;
        }

        public List<ChildProgressBean> getChildProgress() {
            return childProgress;
        }

        /**
         * Keeps the passed reference itself, so the list is shared with the caller.
         */
        public void setChildProgress(List<ChildProgressBean> childProgress) {
            this.childProgress = childProgress;
        }

        /**
         * Leaf level of the typed tree, reached through ChildProgressBeanX.getChildProgress(). It
         * keeps the same schedule fields but declares childProgress as Object, so any deeper
         * nesting can only be reached by casting.
         */
        public static class ChildProgressBean {
            private long actualFinish;
            private long actualStart;
            /**
             * Whatever is set here is kept as a bare Object; a List, for example, would have to be
             * cast back and its element type checked by the caller.
             */
            private Object childProgress;
            private int duration;
            private long finish;
            private int grade;
            private int id;
            /**
             * Object as in the middle level, so both nested levels share this memo type while the
             * root uses String.
             */
            private Object memo;
            private String name;
            private int parentId;
            /**
             * As at the other levels, any int is accepted without a range check.
             */
            private int percentComplete;
            private String predecessorLink;
            private int proId;
            private String resDeputyManager;
            private String resPerson;
            private String standard;
            private long start;
            private String supervise;
            private int workDays;

            public long getActualFinish() {
                return actualFinish;
            }

            public void setActualFinish(long actualFinish) {
                this.actualFinish = actualFinish;
            }

            public long getActualStart() {
                return actualStart;
            }

            public void setActualStart(long actualStart) {
                this.actualStart = actualStart;
            }

            /**
             * Returns the stored value unchanged; null unless setChildProgress was called.
             */
            public Object getChildProgress() {
                return childProgress;
            }

            public void setChildProgress(Object childProgress) {
                this.childProgress = childProgress;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public long getFinish() {
                return finish;
            }

            public void setFinish(long finish) {
                this.finish = finish;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public int getPercentComplete() {
                return percentComplete;
            }

            public void setPercentComplete(int percentComplete) {
                this.percentComplete = percentComplete;
            }

            public String getPredecessorLink() {
                return predecessorLink;
            }

            public void setPredecessorLink(String predecessorLink) {
                this.predecessorLink = predecessorLink;
            }

            public int getProId() {
                return proId;
            }

            public void setProId(int proId) {
                this.proId = proId;
            }

            public String getResDeputyManager() {
                return resDeputyManager;
            }

            public void setResDeputyManager(String resDeputyManager) {
                this.resDeputyManager = resDeputyManager;
            }

            public String getResPerson() {
                return resPerson;
            }

            public void setResPerson(String resPerson) {
                this.resPerson = resPerson;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public long getStart() {
                return start;
            }

            public void setStart(long start) {
                this.start = start;
            }

            public String getSupervise() {
                return supervise;
            }

            public void setSupervise(String supervise) {
                this.supervise = supervise;
            }

            public int getWorkDays() {
                return workDays;
            }

            public void setWorkDays(int workDays) {
                this.workDays = workDays;
            }
        }
    }
}
