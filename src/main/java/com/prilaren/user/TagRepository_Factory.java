/*
 * Dagger factory that creates a TagRepository from a TagCache and a TagApi. get() asks each
 * provider for a value, cache first, and passes both to newInstance. Since newInstance always
 * calls the constructor, any reuse of one repository must come from a scope around this factory.
 */
package com.prilaren.user;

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

  public static TagRepository_Factory create(Provider<TagCache> tagCacheProvider,
      Provider<TagApi> tagApiProvider) {
    return new TagRepository_Factory(tagCacheProvider, tagApiProvider);
  }

  public static TagRepository newInstance(TagCache tagCache, TagApi tagApi) {
    return new TagRepository(tagCache, tagApi);
  }
}
