package com.priviro.bc_base.entity

/**
 * No field is read; the list is only stored as JSON.
 */
class NavEntity
