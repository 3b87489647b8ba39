package com.elderix.tutuyue.bean;

/**
 * One row of a comment detail list. The list binds no field of it yet.
 */
public class CommentDetailBean {
}
