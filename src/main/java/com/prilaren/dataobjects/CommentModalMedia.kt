package com.prilaren.dataobjects

/**
 * Abstract with no members, so it is only usable through subclasses.
 */
abstract class CommentModalMedia
