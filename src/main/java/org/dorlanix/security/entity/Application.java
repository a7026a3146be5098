/*
 * Persistent application with a generated id and a name, which the Section name query matches on.
 */
package org.dorlanix.security.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * An application, whose sections are found by its name.
 */
@Entity
public class Application {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Integer     id;
	protected String      name;
}
