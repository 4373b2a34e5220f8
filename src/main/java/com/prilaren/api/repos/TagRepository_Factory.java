/*
 * Builds TagRepository objects for Dagger; get() takes a TagCache and a TagApi from the stored
 * providers and passes them, cache first, to newInstance, which invokes the constructor.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.TagApi;
import com.prilaren.api.cache.TagCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagCache> tagCacheProvider;

  private final Provider<TagApi> tagApiProvider;

  public TagRepository_Factory(Provider<TagCache> tagCacheProvider,
      Provider<TagApi> tagApiProvider) {
    this.tagCacheProvider = tagCacheProvider;
    this.tagApiProvider = tagApiProvider;
  }

  @Override
  public TagRepository get() {
    return newInstance(tagCacheProvider.get(), tagApiProvider.get());
  }

  /**
   * Static shortcut that wraps the two providers in a new factory without resolving them; nothing
   * is fetched until get() runs.
   */
  public static TagRepository_Factory create(Provider<TagCache> tagCacheProvider,
      Provider<TagApi> tagApiProvider) {
    return new TagRepository_Factory(tagCacheProvider, tagApiProvider);
  }

  public static TagRepository newInstance(TagCache tagCache, TagApi tagApi) {
    return new TagRepository(tagCache, tagApi);
  }
}
