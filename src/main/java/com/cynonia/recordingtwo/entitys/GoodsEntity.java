/*
 * Plain holder for one classification entry. score is stored as given, so nothing here keeps it
 * within 0 to 1 or orders entries by it.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * One entry of Baidu's image classification result: the name, its confidence (0 to 1) and its
 * category.
 */
public class GoodsEntity {
    private String keyword;
    private double score;
    private String root;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }
}
