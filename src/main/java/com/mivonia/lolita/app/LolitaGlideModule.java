package com.mivonia.lolita.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 模块：注解处理器据此生成 GlideApp / GlideRequests
 */
@GlideModule
public final class LolitaGlideModule extends AppGlideModule {
}
