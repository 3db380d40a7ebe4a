package net.drarazo.mama.food.model;

import java.io.Serializable;

/**
 * A section of a cookbook category (for example 孕早期食谱), with its cover and description.
 */
public class CookbookSection implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;

	public long categoryId;

	public String title;

	public String description;

	public String imageUrl;
}
