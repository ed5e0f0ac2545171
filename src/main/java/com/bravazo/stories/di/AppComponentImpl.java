/*
 * Builds the app's object graph by hand: it wires providers for settings, networking, the local
 * database, the per-feature DAOs and repositories, and the view-model providers, then hands out
 * injectors that fill fields on activities and fragments. The constructor creates every provider
 * in dependency order and caches the web service, the database, the DAOs and the repositories with
 * DoubleCheck, so each is built once per component and shared. initialize installs a class-keyed
 * dispatcher for nine activity types and opens the database and web service early. Each activity
 * subcomponent installs a dispatcher for thirteen fragment types, and each fragment injection
 * receives a new ViewModelFactory over the same sixteen shared view-model providers.
 */
package com.bravazo.stories.di;

import android.app.Application;

import com.bravazo.stories.camera.factory.CameraUploadViewModelFactory;
import com.bravazo.stories.camera.factory.CameraUploadViewModel;
import com.bravazo.stories.camera.factory.CameraViewModel;
import com.bravazo.stories.camera.factory.CameraViewModelFactory;
import com.bravazo.stories.camera.model.CameraStore;
import com.bravazo.stories.camera.owner.activity.CameraActivity;
import com.bravazo.stories.camera.owner.activity.PreviewActivity;
import com.bravazo.stories.camera.repo.CameraRepository;
import com.bravazo.stories.data.LocalDatabase;
import com.bravazo.stories.di.module.AlbumFragmentModule.AlbumFragmentSubcomponent;
import com.bravazo.stories.api.ApiSettings;
import com.bravazo.stories.api.AppExecutorsProvider;
import com.bravazo.stories.api.ApplicationDatabaseProvider;
import com.bravazo.stories.di.module.CameraActivityModule.CameraActivitySubcomponent;
import com.bravazo.stories.api.CameraDaoProvider;
import com.bravazo.stories.api.CameraRepositoryProvider;
import com.bravazo.stories.di.module.ChangePasswordFragmentModule.ChangePasswordFragmentSubcomponent;
import com.bravazo.stories.di.module.EngagementFragmentModule.EngagementFragmentSubcomponent;
import com.bravazo.stories.di.module.ForgotPasswordFragmentModule.ForgotPasswordFragmentSubcomponent;
import com.bravazo.stories.di.module.GalleryActivityModule.GalleryActivitySubcomponent;
import com.bravazo.stories.di.module.GalleryFragmentModule.GalleryFragmentSubcomponent;
import com.bravazo.stories.api.GalleryPickerDaoProvider;
import com.bravazo.stories.api.GalleryPickerRepositoryProvider;
import com.bravazo.stories.api.GsonProvider;
import com.bravazo.stories.di.module.HomeActivityModule.HomeActivitySubcomponent;
import com.bravazo.stories.api.HomeDaoProvider;
import com.bravazo.stories.di.module.HomeFragmentModule.HomeFragmentSubcomponent;
import com.bravazo.stories.di.module.HomeMainFragmentModule.HomeMainFragmentSubcomponent;
import com.bravazo.stories.api.HomeRepositoryProvider;
import com.bravazo.stories.di.module.LoginActivityModule.LoginActivitySubcomponent;
import com.bravazo.stories.di.module.LoginFragmentModule.LoginFragmentSubcomponent;
import com.bravazo.stories.api.OkHttpClientProvider;
import com.bravazo.stories.di.module.PreviewActivityModule.PreviewActivitySubcomponent;
import com.bravazo.stories.di.module.PublishSettingsFragmentModule.PublishSettingsFragmentSubcomponent;
import com.bravazo.stories.api.RetrofitProvider;
import com.bravazo.stories.di.module.SettingsActivityModule.SettingsActivitySubcomponent;
import com.bravazo.stories.api.SettingsDaoProvider;
import com.bravazo.stories.di.module.SettingsHomeFragmentModule.SettingsHomeFragmentSubcomponent;
import com.bravazo.stories.api.SettingsRepositoryProvider;
import com.bravazo.stories.api.SharedPreferencesProvider;
import com.bravazo.stories.di.module.SplashActivityModule.SplashActivitySubcomponent;
import com.bravazo.stories.api.SplashDaoProvider;
import com.bravazo.stories.di.module.SplashFragmentModule.SplashFragmentSubcomponent;
import com.bravazo.stories.di.module.SplashRepositoryProvider;
import com.bravazo.stories.di.module.StoryInfoActivityModule.StoryInfoActivitySubcomponent;
import com.bravazo.stories.api.StoryInfoDaoFactory;
import com.bravazo.stories.di.module.StoryInfoFragmentModule.StoryInfoFragmentSubcomponent;
import com.bravazo.stories.api.StoryInfoRepositoryFactory;
import com.bravazo.stories.di.module.StoryViewActivityModule.StoryViewActivitySubcomponent;
import com.bravazo.stories.api.StoryViewDaoFactory;
import com.bravazo.stories.di.module.StoryViewFragmentModule.StoryViewFragmentSubcomponent;
import com.bravazo.stories.api.StoryViewRepositoryFactory;
import com.bravazo.stories.api.WebServiceProvider;
import com.bravazo.stories.gallery_picker.data.GalleryDao;
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity;
import com.bravazo.stories.gallery_picker.owner.fragment.AlbumFragment;
import com.bravazo.stories.gallery_picker.owner.fragment.GalleryFragment;
import com.bravazo.stories.gallery_picker.repository.GalleryRepository;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModel;
import com.bravazo.stories.gallery_picker.viewmodel.AlbumViewModelProvider;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModel;
import com.bravazo.stories.gallery_picker.viewmodel.GalleryViewModelProvider;
import com.bravazo.stories.home.db.StoryStore;
import com.bravazo.stories.home.feed.HomeRepository;
import com.bravazo.stories.home.owner.activity.HomeActivity;
import com.bravazo.stories.home.owner.fragment.EngagementFragment;
import com.bravazo.stories.home.owner.fragment.HomeFragment;
import com.bravazo.stories.home.owner.fragment.HomeMainFragment;
import com.bravazo.stories.home.viewmodel.HomeStateViewModel;
import com.bravazo.stories.home.viewmodel.HomeStateViewModelProvider;
import com.bravazo.stories.home.viewmodel.EngagementViewModel;
import com.bravazo.stories.home.viewmodel.HomeFeedViewModel;
import com.bravazo.stories.home.viewmodel.HomeFeedViewModelProvider;
import com.bravazo.stories.home.viewmodel.EngagementViewModelProvider;
import com.bravazo.stories.home.viewmodel.SelectionViewModel;
import com.bravazo.stories.home.viewmodel.SelectionViewModelProvider;
import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.settings.model.ProfileSource;
import com.bravazo.stories.settings.owner.activity.SettingsActivity;
import com.bravazo.stories.settings.owner.fragment.ChangePasswordFragment;
import com.bravazo.stories.settings.owner.fragment.PublishSettingsFragment;
import com.bravazo.stories.settings.owner.fragment.SettingsHomeFragment;
import com.bravazo.stories.settings.repository.CompanyRepository;
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModel;
import com.bravazo.stories.settings.viewmodel.ProfileViewModel;
import com.bravazo.stories.settings.viewmodel.PublishSettingsViewModel;
import com.bravazo.stories.settings.viewmodel.PublishSettingsViewModelProvider;
import com.bravazo.stories.settings.viewmodel.ProfileViewModelProvider;
import com.bravazo.stories.settings.viewmodel.PasswordChangeViewModelProvider;
import com.bravazo.stories.splash.api.ProfileStore;
import com.bravazo.stories.splash.factory.EmailViewModel;
import com.bravazo.stories.splash.factory.LoginViewModel;
import com.bravazo.stories.splash.factory.LoginViewModelProvider;
import com.bravazo.stories.splash.factory.SplashViewModelProvider;
import com.bravazo.stories.splash.factory.EmailViewModelProvider;
import com.bravazo.stories.splash.factory.SplashViewModel;
import com.bravazo.stories.splash.owner.activity.LoginActivity;
import com.bravazo.stories.splash.owner.activity.SplashActivity;
import com.bravazo.stories.splash.owner.fragment.ForgotPasswordFragment;
import com.bravazo.stories.splash.owner.fragment.LoginFragment;
import com.bravazo.stories.splash.owner.fragment.SplashFragment;
import com.bravazo.stories.splash.repository.SplashRepository;
import com.bravazo.stories.story_info.dao.StoryInfoCache;
import com.bravazo.stories.story_info.owner.activity.StoryInfoActivity;
import com.bravazo.stories.story_info.owner.fragment.StoryInfoFragment;
import com.bravazo.stories.story_info.provider.StoryInfoViewModelProvider;
import com.bravazo.stories.story_info.provider.StoryInfoViewModel;
import com.bravazo.stories.story_info.repo.StoryInfoRepository;
import com.bravazo.stories.story_view.model.StoryViewDao;
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity;
import com.bravazo.stories.story_view.owner.fragment.StoryViewFragment;
import com.bravazo.stories.story_view.repository.StoryRepository;
import com.bravazo.stories.story_view.viewmodel.StoryViewModel;
import com.bravazo.stories.story_view.viewmodel.StoryViewModelProvider;
import com.bravazo.stories.util.application.StoriesApplication;
import com.bravazo.stories.viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Implements AppInitializer and holds every application-wide provider as a field. The inner
 * activity and fragment classes are non-static, so they read these fields and call
 * viewModelFactory() on the enclosing instance. The constructor is private and is reached only
 * from AppComponentBuilder.build(), after that method has checked the Application. The public way
 * in is therefore builder(), then application(...), then build().
 */
public final class AppComponentImpl implements AppInitializer {

  /**
   * Hands the dispatching injector a new PreviewActivitySubcomponentBuilder on each get(), so
   * every PreviewActivity instance is seeded into its own builder and nothing is cached here. This
   * anonymous Provider is created during field initialisation, before the constructor body runs.
   * That is harmless because get() only instantiates an inner class and reads none of the
   * component fields the constructor assigns later.
   */
  private Provider<PreviewActivitySubcomponent.Builder> previewActivityBuilderProvider =
      new Provider<PreviewActivitySubcomponent.Builder>() {
        @Override
        public final PreviewActivitySubcomponent.Builder get() {
          // Each call returns an unseeded builder. If seedInstance is never called on it, its
          // build() throws IllegalStateException.
          return new PreviewActivitySubcomponentBuilder();
        }
      };

  /**
   * Same pattern for CameraActivity: a new builder per lookup, registered under
   * CameraActivity.class in initialize(). The subcomponent it leads to sets the fragment
   * dispatcher, then appExecutors and a viewModelFactory on the activity.
   */
  private Provider<CameraActivitySubcomponent.Builder> cameraActivityBuilderProvider =
      new Provider<CameraActivitySubcomponent.Builder>() {
        @Override
        public final CameraActivitySubcomponent.Builder get() {
          // The builder is an inner class, so it captures this component. That capture is how the
          // subcomponent reaches viewModelFactory() and the shared providers later.
          return new CameraActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies HomeActivity builders. Its subcomponent gives the activity a fragment dispatcher and
   * a viewModelFactory but no executors, unlike the Camera and Preview activities.
   */
  private Provider<HomeActivitySubcomponent.Builder> homeActivityBuilderProvider =
      new Provider<HomeActivitySubcomponent.Builder>() {
        @Override
        public final HomeActivitySubcomponent.Builder get() {
          return new HomeActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies StoryInfoActivity builders. That subcomponent installs only the fragment dispatcher
   * on the activity; every other dependency reaches the hosted fragments through their own
   * injections.
   */
  private Provider<StoryInfoActivitySubcomponent.Builder> storyInfoActivityBuilderProvider =
      new Provider<StoryInfoActivitySubcomponent.Builder>() {
        @Override
        public final StoryInfoActivitySubcomponent.Builder get() {
          return new StoryInfoActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies GalleryActivity builders. As with StoryInfoActivity, the activity itself receives
   * only fragmentInjector; the gallery and album fragments it hosts receive executors and a
   * factory separately.
   */
  private Provider<GalleryActivitySubcomponent.Builder> galleryActivityBuilderProvider =
      new Provider<GalleryActivitySubcomponent.Builder>() {
        @Override
        public final GalleryActivitySubcomponent.Builder get() {
          return new GalleryActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies StoryViewActivity builders, registered under StoryViewActivity.class. The activity
   * gets a fragment dispatcher and nothing else from this component.
   */
  private Provider<StoryViewActivitySubcomponent.Builder> storyViewActivityBuilderProvider =
      new Provider<StoryViewActivitySubcomponent.Builder>() {
        @Override
        public final StoryViewActivitySubcomponent.Builder get() {
          return new StoryViewActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies SettingsActivity builders. The settings fragments hosted there get their database,
   * factory and executors from their own subcomponents, not from the activity.
   */
  private Provider<SettingsActivitySubcomponent.Builder> settingsActivityBuilderProvider =
      new Provider<SettingsActivitySubcomponent.Builder>() {
        @Override
        public final SettingsActivitySubcomponent.Builder get() {
          return new SettingsActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies SplashActivity builders; the dispatcher requests one each time a SplashActivity is
   * injected.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilderProvider =
      new Provider<SplashActivitySubcomponent.Builder>() {
        @Override
        public final SplashActivitySubcomponent.Builder get() {
          return new SplashActivitySubcomponentBuilder();
        }
      };

  /**
   * Supplies LoginActivity builders, the last of the nine keys that initialize() places in the
   * activity map.
   */
  private Provider<LoginActivitySubcomponent.Builder> loginActivityBuilderProvider =
      new Provider<LoginActivitySubcomponent.Builder>() {
        @Override
        public final LoginActivitySubcomponent.Builder get() {
          return new LoginActivitySubcomponentBuilder();
        }
      };

  /**
   * The ApiSettings instance passed to every module-backed provider below. The builder creates a
   * new ApiSettings when none was set, so after construction this field is non-null.
   */
  ApiSettings appModule;
  /**
   * Not wrapped in DoubleCheck, so this class caches nothing it returns. All seven repository
   * providers and six view-model providers receive it and call it themselves. Fragment and
   * activity injections instead use the static AppExecutorsProvider.provideAppExecutors().
   */
  private AppExecutorsProvider appExecutorsProvider;
  /**
   * Read only by retrofitProvider. Since that is reached only through the cached web service, this
   * provider runs only when the WebService is first built.
   */
  private GsonProvider gsonProvider;
  /**
   * A constant provider around the builder's Application. The shared-preferences and database
   * providers read the Application through it.
   */
  private Provider<Application> applicationProvider;
  /**
   * Uncached; its only consumer in this class is okHttpClientProvider. LoginFragment injections
   * get preferences through a separate static call with the raw application field.
   */
  private SharedPreferencesProvider sharedPreferencesProvider;
  /**
   * Uncached. The chain from shared preferences through this client to Retrofit is reached only
   * from webServiceProvider, whose DoubleCheck wrapper lets that chain run only on the first
   * WebService build.
   */
  private OkHttpClientProvider okHttpClientProvider;
  private RetrofitProvider retrofitProvider;
  /**
   * Cached. The first get() builds the WebService, and every later caller, including all seven
   * repository providers, receives that same instance.
   */
  private Provider<WebService> webServiceProvider;
  /**
   * Cached LocalDatabase, left package-private; SettingsHomeFragment injections inside the
   * activity subcomponents read it directly. All seven DAO providers are built on this one
   * provider, so they all work over one database instance.
   */
  Provider<LocalDatabase> localDatabaseProvider;
  /**
   * Typed CameraStore and cached. The camera repository is its only consumer here.
   */
  private Provider<CameraStore> cameraDaoProvider;
  private Provider<CameraRepository> cameraRepositoryProvider;
  /**
   * Registered in viewModelFactory() under CameraViewModel. It is built once in the constructor,
   * so every ViewModelFactory created later holds this same object.
   */
  private CameraViewModelFactory cameraViewModelFactory;
  /**
   * Typed StoryStore and cached; it feeds only the home repository provider.
   */
  private Provider<StoryStore> homeDaoProvider;
  private Provider<HomeRepository> homeRepositoryProvider;
  /**
   * The view-model providers are plain objects, not DoubleCheck-wrapped. Each is created once in
   * the constructor and reused as a map value in every ViewModelFactory.
   */
  private SelectionViewModelProvider selectionViewModelProvider;
  private HomeFeedViewModelProvider homeFeedViewModelProvider;
  private EngagementViewModelProvider engagementViewModelProvider;
  /**
   * Typed StoryInfoCache and cached; the story-info repository is built on it.
   */
  private Provider<StoryInfoCache> storyInfoDaoProvider;
  private Provider<StoryInfoRepository> storyInfoRepositoryProvider;
  private StoryInfoViewModelProvider storyInfoViewModelProvider;
  /**
   * Typed CameraUploadViewModelFactory despite its field name, and registered under
   * CameraUploadViewModel. Besides the camera repository it also receives the executors provider.
   */
  private CameraUploadViewModelFactory cameraUploadViewModelProvider;
  /**
   * Typed GalleryDao and cached; it feeds the gallery picker repository, which the gallery and
   * album view-model providers share.
   */
  private Provider<GalleryDao> galleryPickerDaoProvider;
  private Provider<GalleryRepository> galleryPickerRepositoryProvider;
  private GalleryViewModelProvider galleryViewModelProvider;
  private AlbumViewModelProvider albumViewModelProvider;
  private Provider<StoryViewDao> storyViewDaoProvider;
  /**
   * Typed StoryRepository and cached; it is the input to storyViewModelProvider, together with the
   * executors provider.
   */
  private Provider<StoryRepository> storyViewRepositoryProvider;
  private StoryViewModelProvider storyViewModelProvider;
  /**
   * Typed ProfileSource and built by SettingsDaoProvider. The settings repository on top of it
   * serves the profile, publish-settings and password-change view-model providers.
   */
  private Provider<ProfileSource> settingsDaoProvider;
  private Provider<CompanyRepository> settingsRepositoryProvider;
  private ProfileViewModelProvider profileViewModelProvider;
  private PublishSettingsViewModelProvider publishSettingsViewModelProvider;
  /**
   * Typed ProfileStore. The splash repository built on it is shared by the splash, login and email
   * view-model providers.
   */
  private Provider<ProfileStore> splashDaoProvider;
  private Provider<SplashRepository> splashRepositoryProvider;
  private SplashViewModelProvider splashViewModelProvider;
  private LoginViewModelProvider loginViewModelProvider;
  /**
   * Assigned near the end of the constructor, after the splash providers, although its only input
   * is the home repository created much earlier.
   */
  private HomeStateViewModelProvider homeStateViewModelProvider;
  private EmailViewModelProvider emailViewModelProvider;
  private PasswordChangeViewModelProvider passwordChangeViewModelProvider;
  /**
   * The raw Application, kept for the LoginFragment injections, which pass it to
   * SharedPreferencesProvider.provideSharedPreferences rather than going through
   * applicationProvider. It is assigned last in the constructor, and injections run only after the
   * constructor returns, so they see the value.
   */
  Application application;

  /**
   * Creates providers strictly in dependency order. Each provider captures the field values
   * current at the moment it is constructed, so moving a line above a provider it reads would hand
   * it null. The DoubleCheck wrappers defer actual creation to the first get(), and initialize()
   * makes the first such calls for the database and web service.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    // Copied so the settings stay reachable after the builder is discarded. The lines below read
    // builder.appModule, which is the same reference.
    this.appModule = builder.appModule;
    // Created first because all seven repository providers and six view-model providers take it as
    // an argument.
    this.appExecutorsProvider = new AppExecutorsProvider(builder.appModule);
    // Needed before retrofitProvider, its only consumer.
    this.gsonProvider = new GsonProvider(builder.appModule);
    // InstanceFactory turns the builder's Application into a provider that returns that same
    // object on each call. build() has already rejected a missing Application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Needs applicationProvider, which is assigned on the line above. It is itself the input to
    // the HTTP client provider created next.
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.appModule, applicationProvider);
    // Must follow sharedPreferencesProvider, which it receives. The Retrofit provider below then
    // needs both Gson and this client.
    this.okHttpClientProvider = new OkHttpClientProvider(builder.appModule, sharedPreferencesProvider);
    // Combines the Gson and HTTP client providers. Neither it nor its inputs are cached here; the
    // DoubleCheck on the next statement is what limits how often they run.
    this.retrofitProvider = new RetrofitProvider(builder.appModule, gsonProvider, okHttpClientProvider);
    // The only cached object in the networking chain. Seven repositories ask for it, but the
    // WebServiceProvider wrapped here is invoked once; after that DoubleCheck returns the stored
    // instance to every caller.
    this.webServiceProvider =
        DoubleCheck.provider(new WebServiceProvider(builder.appModule, retrofitProvider));
    // Cached database built from the ApiSettings and the Application. Every DAO provider below
    // depends on this field, so it must be assigned before any of them.
    this.localDatabaseProvider =
        DoubleCheck.provider(new ApplicationDatabaseProvider(builder.appModule, applicationProvider));
    // The first DAO. Each feature's DAO is created and cached in the same way, then passed to that
    // feature's repository provider together with the executors and the web service.
    this.cameraDaoProvider =
        DoubleCheck.provider(new CameraDaoProvider(builder.appModule, localDatabaseProvider));
    // One CameraRepository per component. The camera and camera-upload view-model providers
    // both read this same instance.
    this.cameraRepositoryProvider =
        DoubleCheck.provider(
            new CameraRepositoryProvider(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                cameraDaoProvider));
    // Holds the repository provider, not a repository, so the camera repository is created the
    // first time something asks it for one.
    this.cameraViewModelFactory = new CameraViewModelFactory(cameraRepositoryProvider);
    // The home DAO gets its own cached provider; only the home repository uses it.
    this.homeDaoProvider =
        DoubleCheck.provider(new HomeDaoProvider(builder.appModule, localDatabaseProvider));
    // One HomeRepository for the component. The selection, home feed, engagement and home-state view models
    // all read it.
    this.homeRepositoryProvider =
        DoubleCheck.provider(
            new HomeRepositoryProvider(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                homeDaoProvider));
    // Selection, feed and home-state view models are built from the home repository alone, while
    // the engagement provider also takes the executors.
    this.selectionViewModelProvider = new SelectionViewModelProvider(homeRepositoryProvider);
    this.homeFeedViewModelProvider = new HomeFeedViewModelProvider(homeRepositoryProvider);
    // The engagement provider is the only home view-model provider that also receives the
    // executors provider.
    this.engagementViewModelProvider =
        new EngagementViewModelProvider(homeRepositoryProvider, appExecutorsProvider);
    // Cached story-info DAO built over the shared database.
    this.storyInfoDaoProvider =
        DoubleCheck.provider(new StoryInfoDaoFactory(builder.appModule, localDatabaseProvider));
    // Cached story-info repository. Its only user here is storyInfoViewModelProvider.
    this.storyInfoRepositoryProvider =
        DoubleCheck.provider(
            new StoryInfoRepositoryFactory(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                storyInfoDaoProvider));
    // Holds only the repository provider, so creating it does not create the repository.
    this.storyInfoViewModelProvider = new StoryInfoViewModelProvider(storyInfoRepositoryProvider);
    // Placed after the story-info wiring, but it needs only the camera repository and the
    // executors, both assigned earlier, so its position among the later lines is free.
    this.cameraUploadViewModelProvider =
        new CameraUploadViewModelFactory(cameraRepositoryProvider, appExecutorsProvider);
    // Cached gallery picker DAO, built over the shared database like the others.
    this.galleryPickerDaoProvider =
        DoubleCheck.provider(new GalleryPickerDaoProvider(builder.appModule, localDatabaseProvider));
    // One cached gallery picker repository. The gallery and album view-model providers created
    // next both read it through this provider.
    this.galleryPickerRepositoryProvider =
        DoubleCheck.provider(
            new GalleryPickerRepositoryProvider(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                galleryPickerDaoProvider));
    // Gallery and album providers take the same two inputs, the repository provider and the
    // executors provider, and differ only in the ViewModel class they are registered under.
    this.galleryViewModelProvider =
        new GalleryViewModelProvider(galleryPickerRepositoryProvider, appExecutorsProvider);
    this.albumViewModelProvider =
        new AlbumViewModelProvider(galleryPickerRepositoryProvider, appExecutorsProvider);
    // Cached story-view DAO. Its type is StoryViewDao, as the field declares.
    this.storyViewDaoProvider =
        DoubleCheck.provider(new StoryViewDaoFactory(builder.appModule, localDatabaseProvider));
    // Depends on storyViewDaoProvider from the line above, so these two statements must stay in
    // this order.
    this.storyViewRepositoryProvider =
        DoubleCheck.provider(
            new StoryViewRepositoryFactory(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                storyViewDaoProvider));
    // Also takes the executors provider, like the gallery and album providers.
    this.storyViewModelProvider =
        new StoryViewModelProvider(storyViewRepositoryProvider, appExecutorsProvider);
    // Cached settings DAO, typed ProfileSource.
    this.settingsDaoProvider =
        DoubleCheck.provider(new SettingsDaoProvider(builder.appModule, localDatabaseProvider));
    // One cached settings repository, shared by the profile, publish-settings and password-change
    // view-model providers.
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            new SettingsRepositoryProvider(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                settingsDaoProvider));
    // Registered under ProfileViewModel and built from the settings repository alone.
    this.profileViewModelProvider = new ProfileViewModelProvider(settingsRepositoryProvider);
    // Registered under PublishSettingsViewModel. It reads the same cached repository as the line
    // above.
    this.publishSettingsViewModelProvider = new PublishSettingsViewModelProvider(settingsRepositoryProvider);
    // Cached splash DAO, typed ProfileStore.
    this.splashDaoProvider =
        DoubleCheck.provider(new SplashDaoProvider(builder.appModule, localDatabaseProvider));
    // One cached splash repository; the splash, login and email view-model providers below all
    // read it.
    this.splashRepositoryProvider =
        DoubleCheck.provider(
            new SplashRepositoryProvider(
                builder.appModule,
                appExecutorsProvider,
                webServiceProvider,
                splashDaoProvider));
    // These three splash-side providers differ only in the ViewModel key they are registered
    // under; each takes just the splash repository provider.
    this.splashViewModelProvider = new SplashViewModelProvider(splashRepositoryProvider);
    this.loginViewModelProvider = new LoginViewModelProvider(splashRepositoryProvider);
    // Built late, but its only input is homeRepositoryProvider, so it could sit with the other
    // home providers without changing behaviour.
    this.homeStateViewModelProvider = new HomeStateViewModelProvider(homeRepositoryProvider);
    // Reads the splash repository, like the splash and login providers above it.
    this.emailViewModelProvider = new EmailViewModelProvider(splashRepositoryProvider);
    // Registered under PasswordChangeViewModel. It also takes the executors provider.
    this.passwordChangeViewModelProvider = new PasswordChangeViewModelProvider(settingsRepositoryProvider, appExecutorsProvider);
    // Kept as the raw Application for the LoginFragment injections; applicationProvider already
    // wraps the same object.
    this.application = builder.application;
  }

  /**
   * The only public way to create a component. Callers must call application(...) before build(),
   * because build() throws IllegalStateException without an Application.
   */
  public static AppInitializer.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Gives the application its activity dispatcher and opens the database and web service early, so
   * call it before any activity asks the application for injection. A second call installs an
   * equivalent new dispatcher and repeats the two get() calls, which then just return the cached
   * instances.
   */
  @Override
  public final void initialize(StoriesApplication application) {
    // Keys are the nine activity classes, and the values are the nine builder providers declared
    // at the top of the class. For each activity, the dispatcher looks up the activity's class,
    // asks the provider for a new builder, seeds it with the activity and builds a subcomponent. A
    // class that is not one of these nine keys finds no builder, and the dispatcher rejects it.
    application.activityInjector =
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(
            (java.util.Map) MapBuilder.newMapBuilder(9)
                .put(PreviewActivity.class, previewActivityBuilderProvider)
                .put(CameraActivity.class, cameraActivityBuilderProvider)
                .put(HomeActivity.class, homeActivityBuilderProvider)
                .put(StoryInfoActivity.class, storyInfoActivityBuilderProvider)
                .put(GalleryActivity.class, galleryActivityBuilderProvider)
                .put(StoryViewActivity.class, storyViewActivityBuilderProvider)
                .put(SettingsActivity.class, settingsActivityBuilderProvider)
                .put(SplashActivity.class, splashActivityBuilderProvider)
                .put(LoginActivity.class, loginActivityBuilderProvider)
                .build(),
            Collections.emptyMap());
    // Opens the database and the web service now, so that their holders are set before a worker runs.
    localDatabaseProvider.get();
    // Because the web service is cached, this single get() is also the only run of the uncached
    // preference, HTTP client and Retrofit providers through that wrapper.
    webServiceProvider.get();
  }

  // Maps each ViewModel class to the factory that creates it.
  private ViewModelFactory viewModelFactory() {
    // Each call constructs a new ViewModelFactory, but its sixteen map values are the providers
    // created once in the constructor, so all factories share them and the repositories behind
    // them. The argument to newMapBuilder is a size hint equal to the sixteen puts. For example,
    // the entry for PasswordChangeViewModel is passwordChangeViewModelProvider, which reads the
    // cached settings repository.
    return new ViewModelFactory(
        MapBuilder.newMapBuilder(16)
            .put(CameraViewModel.class, cameraViewModelFactory)
            .put(SelectionViewModel.class, selectionViewModelProvider)
            .put(HomeFeedViewModel.class, homeFeedViewModelProvider)
            .put(EngagementViewModel.class, engagementViewModelProvider)
            .put(StoryInfoViewModel.class, storyInfoViewModelProvider)
            .put(CameraUploadViewModel.class, cameraUploadViewModelProvider)
            .put(GalleryViewModel.class, galleryViewModelProvider)
            .put(AlbumViewModel.class, albumViewModelProvider)
            .put(StoryViewModel.class, storyViewModelProvider)
            .put(ProfileViewModel.class, profileViewModelProvider)
            .put(PasswordChangeViewModel.class, passwordChangeViewModelProvider)
            .put(LoginViewModel.class, loginViewModelProvider)
            .put(EmailViewModel.class, emailViewModelProvider)
            .put(HomeStateViewModel.class, homeStateViewModelProvider)
            .put(SplashViewModel.class, splashViewModelProvider)
            .put(PublishSettingsViewModel.class, publishSettingsViewModelProvider)
            .build());
  }

  /**
   * Injector created for one LoginActivity. Its thirteen providers each create a new fragment
   * builder nested in this class, so fragments hosted by that activity are injected through these
   * nested subcomponents. Every nested injection ends in the outer component's viewModelFactory()
   * and shared providers. Apart from the builder providers this class holds no state.
   */
  final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    /**
     * Each of the thirteen providers returns a new builder per get(). They are fields so that the
     * map in inject() can refer to them, and one set exists for each LoginActivity subcomponent.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Installs the fragment dispatcher, the only field this component sets on a LoginActivity.
     * Casting the argument throws ClassCastException for any other type. The thirteen keys match
     * the thirteen provider fields above and the size hint of thirteen.
     */
    @Override
    public final void inject(Object instance) {
      ((LoginActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Private; created only by LoginActivitySubcomponentBuilder.build().
     */
    private LoginActivitySubcomponentImpl() {}

    /**
     * Gives a ChangePasswordFragment only a viewModelFactory. Each injection gets a new factory
     * object that wraps the shared view-model providers, including the password-change one.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    /**
     * Holds the fragment passed to seedInstance. build() checks that a fragment was supplied
     * before creating the subcomponent.
     */
    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        // The cast comes before the null check: a null argument passes the cast and then fails
        // checkNotNull with NullPointerException, while an object of another type fails with
        // ClassCastException. In both cases nothing is stored.
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Enforces the order seedInstance, then build. Without a seed the message is the canonical
        // class name plus " must be set", here
        // com.bravazo.stories.settings.owner.fragment.ChangePasswordFragment must be set.
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Like the change-password fragment, a ForgotPasswordFragment receives only a viewModelFactory
     * from this component.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    /**
     * Seeded by the dispatcher just before build(). Calling build() on an unseeded instance throws
     * IllegalStateException naming ForgotPasswordFragment.
     */
    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * The LoginFragment is the only fragment that receives SharedPreferences. These come from the
     * static provideSharedPreferences with the raw application field, not from the component's
     * sharedPreferencesProvider object.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        // The executors come from the static provideAppExecutors call rather than
        // appExecutorsProvider; whether both hand back the same object is decided inside
        // AppExecutorsProvider.
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for login fragments hosted by a LoginActivity. The dispatcher gets one from
     * loginFragmentBuilderProvider for each fragment instance.
     */
    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * A SplashFragment receives only its viewModelFactory. The splash view model registered in
     * that factory reads the shared splash repository.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    /**
     * Same seed-and-build contract as the other fragment builders: a non-null SplashFragment must
     * be seeded before build().
     */
    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * A PublishSettingsFragment receives just a viewModelFactory; the publish-settings provider
     * inside it reads the cached settings repository.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    /**
     * Each PublishSettingsFragment gets its own builder and therefore its own subcomponent
     * instance; no fragment state is shared between them.
     */
    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Receives the cached LocalDatabase itself, alongside its factory and executors. It is the
     * only fragment given the database directly, and localDatabaseProvider.get() returns the
     * instance initialize() already opened.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        // Reads the DoubleCheck-wrapped provider, so every settings-home fragment in every
        // activity gets one and the same LocalDatabase.
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for SettingsHomeFragment; build() throws IllegalStateException if seedInstance was
     * skipped.
     */
    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * Sets the same two fields as the Album, Gallery, StoryInfo, Engagement and Home fragments:
     * executors first, then the factory. The two assignments are independent, so their order
     * carries no meaning.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    /**
     * Created per StoryViewFragment by storyViewFragmentBuilderProvider; the dispatcher seeds it
     * with that fragment before building.
     */
    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * Album fragments get executors from the static call and a new ViewModelFactory, whose
     * AlbumViewModel entry shares the gallery picker repository with the gallery entry.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for AlbumFragment. A wrong argument type in seedInstance throws ClassCastException
     * before anything is stored.
     */
    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * Gallery fragments are injected exactly like album fragments; both view-model providers read
     * the same cached gallery picker repository.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for GalleryFragment, used once per fragment instance.
     */
    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment gets executors and a factory; the StoryInfoViewModel entry in that factory
     * reads the cached story-info repository.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for StoryInfoFragment, requiring a seeded non-null fragment before build().
     */
    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment gets executors and a factory. Its view-model provider also holds the
     * executors provider, separately from the executors set on the fragment here.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for EngagementFragment; an unseeded build() throws IllegalStateException naming the
     * fragment class.
     */
    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment gets executors and a factory. The selection, home feed, engagement and
     * home-state entries in that factory all read one home repository.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for HomeFragment, obtained from homeFragmentBuilderProvider each time a HomeFragment
     * is dispatched.
     */
    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment receives only a viewModelFactory, with no executors, unlike HomeFragment.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for HomeMainFragment; seedInstance must be called with a non-null HomeMainFragment
     * before build().
     */
    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Handed out by loginActivityBuilderProvider for each LoginActivity. The dispatcher seeds it
   * with the activity and then calls build(), which returns a fresh LoginActivitySubcomponentImpl,
   * so each activity instance gets its own set of fragment builder providers.
   */
  final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    private LoginActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // A null activity fails here with NullPointerException; a non-LoginActivity fails earlier,
      // at the cast.
      seedInstance = Preconditions.checkNotNull((LoginActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Called after seeding on the normal dispatch path, so this check fails only when build() is
      // called directly without seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one SplashActivity, with the same thirteen fragment bindings as the login
   * subcomponent. Its nested classes are separate types that share names with the login ones;
   * fragments hosted by a SplashActivity are built through these.
   */
  final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * Unqualified builder names here resolve to the classes nested in
     * SplashActivitySubcomponentImpl, not to the same-named builders of the other activity
     * subcomponents.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Sets only the fragment dispatcher on the SplashActivity. Fragments attached to it are looked
     * up by exact class among the thirteen keys; a fragment class outside this list has no
     * builder.
     */
    @Override
    public final void inject(Object instance) {
      ((SplashActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Reached only through SplashActivitySubcomponentBuilder.build().
     */
    private SplashActivitySubcomponentImpl() {}

    /**
     * Change-password fragments hosted by a SplashActivity receive the same single field as in
     * every other activity: a new ViewModelFactory.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        // Stores the seed only after both the cast and the null check succeed, so a failed call
        // leaves any earlier seed unchanged.
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Guards direct calls that skip seeding; the dispatcher always seeds first.
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Same three assignments as the login-hosted version: factory, preferences from the static
     * call with the application, and executors from the static call.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        // The application field was assigned at the end of the component constructor, so it is set
        // by the time any fragment is injected.
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * SplashFragment hosted by a SplashActivity: factory only, drawing on the shared splash
     * repository through the splash view-model provider.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragments here also get the shared database directly from
     * localDatabaseProvider, the same instance the settings repository works over through its DAO.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        // A cached get(): after initialize() this returns the stored database without building
        // anything.
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * Executors then factory, matching the story-view fragment injections in the other activities.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * Album fragments get executors and a new factory; the factory's map is rebuilt on each call
     * but holds the same provider objects.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * Story-info fragments hosted by a SplashActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * Home fragments here receive executors and a factory, like the home fragments in the other
     * activity subcomponents.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment in a SplashActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      /**
       * Rejects a null or mistyped fragment before storing it: NullPointerException for null,
       * ClassCastException for the wrong type.
       */
      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // The message is the canonical class name plus " must be set":
        // com.bravazo.stories.home.owner.fragment.HomeMainFragment must be set.
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for SplashActivity, created per dispatch by splashActivityBuilderProvider.
   */
  final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    private SplashActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Casts to SplashActivity, then null-checks before storing.
      seedInstance = Preconditions.checkNotNull((SplashActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming SplashActivity if build() runs unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one SettingsActivity: a fragment dispatcher over the same thirteen fragment
   * types, with every fragment injection bottoming out in the shared providers of the enclosing
   * component.
   */
  final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    /**
     * Thirteen per-activity provider fields, each producing a new nested builder per fragment
     * instance; nothing is cached in them.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Sets only fragmentInjector on the SettingsActivity; the settings fragments it hosts obtain
     * the database, factory and executors in their own injections.
     */
    @Override
    public final void inject(Object instance) {
      ((SettingsActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Created only by SettingsActivitySubcomponentBuilder.build().
     */
    private SettingsActivitySubcomponentImpl() {}

    /**
     * Change-password fragments inside a SettingsActivity get only a new ViewModelFactory; the
     * password-change entry in it reads the cached settings repository together with the executors
     * provider.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragments here receive just a viewModelFactory.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * LoginFragment hosted by a SettingsActivity: factory, preferences from the application, and
     * executors, each from the same sources as in the other activities.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * SplashFragment in a SettingsActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * PublishSettingsFragment in a SettingsActivity receives a factory whose publish-settings and
     * profile entries share the cached settings repository.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment: factory, the cached LocalDatabase and executors. The database
     * reference is the one all DAO providers were built from.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment in a SettingsActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment in a SettingsActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment in a SettingsActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment in a SettingsActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment in a SettingsActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment in a SettingsActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment in a SettingsActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        // Same seeding rule as every fragment builder: a non-null fragment of the exact expected
        // type.
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for SettingsActivity, handed out by settingsActivityBuilderProvider for each activity
   * instance.
   */
  final class SettingsActivitySubcomponentBuilder extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    private SettingsActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Null fails with NullPointerException; a different activity type fails at the cast.
      seedInstance = Preconditions.checkNotNull((SettingsActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming SettingsActivity when build() runs unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one StoryViewActivity, with the same thirteen fragment bindings and nested
   * classes as the other activity subcomponents.
   */
  final class StoryViewActivitySubcomponentImpl implements StoryViewActivitySubcomponent {
    /**
     * Each get() on these providers creates a builder bound to this StoryViewActivity subcomponent
     * instance.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Installs the fragment dispatcher on the StoryViewActivity and sets nothing else on it. The
     * empty second map means fragments are matched only by their class keys.
     */
    @Override
    public final void inject(Object instance) {
      ((StoryViewActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Created only by StoryViewActivitySubcomponentBuilder.build().
     */
    private StoryViewActivitySubcomponentImpl() {}

    /**
     * Change-password fragment inside a StoryViewActivity: one field, a new ViewModelFactory.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment inside a StoryViewActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment inside a StoryViewActivity, injected with factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        // SharedPreferences come from the static call with the component's Application, the same
        // object applicationProvider wraps.
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment inside a StoryViewActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment inside a StoryViewActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment inside a StoryViewActivity: factory, shared database and executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment in its own activity gets executors and a factory; the StoryViewModel entry
     * reads the cached story-view repository.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment in a StoryViewActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment in a StoryViewActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment in a StoryViewActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment in a StoryViewActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment in a StoryViewActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment in a StoryViewActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for StoryViewActivity, one per activity instance, obtained from
   * storyViewActivityBuilderProvider.
   */
  final class StoryViewActivitySubcomponentBuilder extends StoryViewActivitySubcomponent.Builder {
    private StoryViewActivity seedInstance;

    private StoryViewActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // The cast happens before the null check, so the kind of exception tells which precondition
      // failed.
      seedInstance = Preconditions.checkNotNull((StoryViewActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming StoryViewActivity when build() is called without a
      // seed.
      if (seedInstance == null) {
        throw new IllegalStateException(StoryViewActivity.class.getCanonicalName() + " must be set");
      }
      return new StoryViewActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one GalleryActivity. As with the other activities it binds all thirteen fragment
   * types, and the gallery and album fragments it hosts get executors and a factory through the
   * nested subcomponents.
   */
  final class GalleryActivitySubcomponentImpl implements GalleryActivitySubcomponent {
    /**
     * Per-activity builder providers; one new builder is produced for each fragment the dispatcher
     * handles.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Sets only the fragment dispatcher on the GalleryActivity. The map is rebuilt on every
     * inject() call but points at this instance's thirteen provider fields.
     */
    @Override
    public final void inject(Object instance) {
      ((GalleryActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Created only by GalleryActivitySubcomponentBuilder.build().
     */
    private GalleryActivitySubcomponentImpl() {}

    /**
     * Change-password fragment hosted by a GalleryActivity: factory only.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment hosted by a GalleryActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment hosted by a GalleryActivity: factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment hosted by a GalleryActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment hosted by a GalleryActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment hosted by a GalleryActivity: factory, shared database and executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment hosted by a GalleryActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment in a GalleryActivity: executors and a factory whose AlbumViewModel entry holds
     * the gallery picker repository provider and the executors provider.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment in a GalleryActivity: executors and a factory. Its GalleryViewModel entry
     * shares the cached gallery picker repository with the album entry.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment hosted by a GalleryActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment hosted by a GalleryActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment hosted by a GalleryActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment hosted by a GalleryActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for GalleryActivity, created per activity by galleryActivityBuilderProvider.
   */
  final class GalleryActivitySubcomponentBuilder extends GalleryActivitySubcomponent.Builder {
    private GalleryActivity seedInstance;

    private GalleryActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Rejects null with NullPointerException and other activity types with ClassCastException.
      seedInstance = Preconditions.checkNotNull((GalleryActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming GalleryActivity when build() runs without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one StoryInfoActivity, with the same thirteen fragment bindings and nested
   * builders as every other activity subcomponent.
   */
  final class StoryInfoActivitySubcomponentImpl implements StoryInfoActivitySubcomponent {
    /**
     * Each provider builds a fresh nested builder per call, tied to this StoryInfoActivity
     * subcomponent.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    /**
     * Sets the fragment dispatcher on the StoryInfoActivity and nothing more; the activity
     * receives no factory or executors from this component.
     */
    @Override
    public final void inject(Object instance) {
      ((StoryInfoActivity) instance).fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
    }

    /**
     * Created only by StoryInfoActivitySubcomponentBuilder.build().
     */
    private StoryInfoActivitySubcomponentImpl() {}

    /**
     * Change-password fragment hosted by a StoryInfoActivity: factory only.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment hosted by a StoryInfoActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment hosted by a StoryInfoActivity: factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment hosted by a StoryInfoActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment hosted by a StoryInfoActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment hosted by a StoryInfoActivity: factory, the shared database and
     * executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment hosted by a StoryInfoActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment hosted by a StoryInfoActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment hosted by a StoryInfoActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment in its own activity: executors and a factory whose StoryInfoViewModel
     * entry reads the cached story-info repository.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment hosted by a StoryInfoActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment hosted by a StoryInfoActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment hosted by a StoryInfoActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for StoryInfoActivity, created per activity instance by
   * storyInfoActivityBuilderProvider.
   */
  final class StoryInfoActivitySubcomponentBuilder extends StoryInfoActivitySubcomponent.Builder {
    private StoryInfoActivity seedInstance;

    private StoryInfoActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Cast then null-check: a mistyped argument throws ClassCastException, and a null one throws
      // NullPointerException.
      seedInstance = Preconditions.checkNotNull((StoryInfoActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming StoryInfoActivity when build() runs without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(StoryInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new StoryInfoActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one HomeActivity. Besides the thirteen-fragment dispatcher it also gives the
   * activity a ViewModelFactory, unlike the login, splash, settings, story-view, gallery and
   * story-info subcomponents.
   */
  final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    /**
     * Fragment builder providers for this HomeActivity; a new builder is produced for each
     * dispatched fragment.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    @Override
    public final void inject(Object instance) {
      // Cast once into a local, because two fields are set on the activity here.
      HomeActivity activity = (HomeActivity) instance;
      // The dispatcher is installed first, then the factory. Neither assignment reads the other,
      // so the order has no effect on the result.
      activity.fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
      // A new ViewModelFactory for the activity, separate from the factories its fragments
      // receive, although all of them share the same view-model providers.
      activity.viewModelFactory = viewModelFactory();
    }

    /**
     * Created only by HomeActivitySubcomponentBuilder.build().
     */
    private HomeActivitySubcomponentImpl() {}

    /**
     * Change-password fragment hosted by a HomeActivity: factory only.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment hosted by a HomeActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment hosted by a HomeActivity: factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment hosted by a HomeActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment hosted by a HomeActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment hosted by a HomeActivity: factory, shared database and executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment hosted by a HomeActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment hosted by a HomeActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment hosted by a HomeActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment hosted by a HomeActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment in a HomeActivity: executors and a factory whose engagement entry also
     * carries the executors provider.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment in a HomeActivity: executors and a factory. Its four home entries read one
     * cached HomeRepository, the same one behind the activity's own factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment in a HomeActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for HomeActivity, obtained from homeActivityBuilderProvider each time a HomeActivity
   * is dispatched.
   */
  final class HomeActivitySubcomponentBuilder extends HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    private HomeActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Null and mistyped arguments are rejected before the seed is stored.
      seedInstance = Preconditions.checkNotNull((HomeActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming HomeActivity when build() runs unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one CameraActivity. It installs the thirteen-fragment dispatcher and also sets
   * executors and a factory on the activity; the Preview subcomponent is the only other one that
   * sets all three.
   */
  final class CameraActivitySubcomponentImpl implements CameraActivitySubcomponent {
    /**
     * Per-activity providers of fresh fragment builders, one per dispatched fragment.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    @Override
    public final void inject(Object instance) {
      // Cast once into a local, because three fields are assigned below.
      CameraActivity activity = (CameraActivity) instance;
      // The dispatcher comes first; the executors and factory that follow do not depend on it.
      activity.fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
      // Executors come from the static call, not from appExecutorsProvider.
      activity.appExecutors = AppExecutorsProvider.provideAppExecutors();
      // The factory's CameraViewModel and CameraUploadViewModel entries both read the one cached
      // camera repository.
      activity.viewModelFactory = viewModelFactory();
    }

    /**
     * Created only by CameraActivitySubcomponentBuilder.build().
     */
    private CameraActivitySubcomponentImpl() {}

    /**
     * Change-password fragment hosted by a CameraActivity: factory only.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment hosted by a CameraActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment hosted by a CameraActivity: factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment hosted by a CameraActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment hosted by a CameraActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment hosted by a CameraActivity: factory, shared database and executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment hosted by a CameraActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment hosted by a CameraActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment hosted by a CameraActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment hosted by a CameraActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment hosted by a CameraActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment hosted by a CameraActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment hosted by a CameraActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for CameraActivity, one per activity instance from cameraActivityBuilderProvider.
   */
  final class CameraActivitySubcomponentBuilder extends CameraActivitySubcomponent.Builder {
    private CameraActivity seedInstance;

    private CameraActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Cast and null check guard the seed; a failure leaves the field as it was.
      seedInstance = Preconditions.checkNotNull((CameraActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming CameraActivity when build() runs without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(CameraActivity.class.getCanonicalName() + " must be set");
      }
      return new CameraActivitySubcomponentImpl();
    }
  }

  /**
   * Injector for one PreviewActivity. Like the camera subcomponent, it sets the fragment
   * dispatcher, executors and a factory on the activity, and it binds the same thirteen fragment
   * types.
   */
  final class PreviewActivitySubcomponentImpl implements PreviewActivitySubcomponent {
    /**
     * Builder providers scoped to this PreviewActivity subcomponent; each get() returns a new
     * builder.
     */
    private Provider<HomeMainFragmentSubcomponent.Builder> homeMainFragmentBuilderProvider =
        new Provider<HomeMainFragmentSubcomponent.Builder>() {
          @Override
          public final HomeMainFragmentSubcomponent.Builder get() {
            return new HomeMainFragmentSubcomponentBuilder();
          }
        };
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public final HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<EngagementFragmentSubcomponent.Builder> engagementFragmentBuilderProvider =
        new Provider<EngagementFragmentSubcomponent.Builder>() {
          @Override
          public final EngagementFragmentSubcomponent.Builder get() {
            return new EngagementFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryInfoFragmentSubcomponent.Builder> storyInfoFragmentBuilderProvider =
        new Provider<StoryInfoFragmentSubcomponent.Builder>() {
          @Override
          public final StoryInfoFragmentSubcomponent.Builder get() {
            return new StoryInfoFragmentSubcomponentBuilder();
          }
        };
    private Provider<GalleryFragmentSubcomponent.Builder> galleryFragmentBuilderProvider =
        new Provider<GalleryFragmentSubcomponent.Builder>() {
          @Override
          public final GalleryFragmentSubcomponent.Builder get() {
            return new GalleryFragmentSubcomponentBuilder();
          }
        };
    private Provider<AlbumFragmentSubcomponent.Builder> albumFragmentBuilderProvider =
        new Provider<AlbumFragmentSubcomponent.Builder>() {
          @Override
          public final AlbumFragmentSubcomponent.Builder get() {
            return new AlbumFragmentSubcomponentBuilder();
          }
        };
    private Provider<StoryViewFragmentSubcomponent.Builder> storyViewFragmentBuilderProvider =
        new Provider<StoryViewFragmentSubcomponent.Builder>() {
          @Override
          public final StoryViewFragmentSubcomponent.Builder get() {
            return new StoryViewFragmentSubcomponentBuilder();
          }
        };
    private Provider<SettingsHomeFragmentSubcomponent.Builder> settingsHomeFragmentBuilderProvider =
        new Provider<SettingsHomeFragmentSubcomponent.Builder>() {
          @Override
          public final SettingsHomeFragmentSubcomponent.Builder get() {
            return new SettingsHomeFragmentSubcomponentBuilder();
          }
        };
    private Provider<PublishSettingsFragmentSubcomponent.Builder> publishSettingsFragmentBuilderProvider =
        new Provider<PublishSettingsFragmentSubcomponent.Builder>() {
          @Override
          public final PublishSettingsFragmentSubcomponent.Builder get() {
            return new PublishSettingsFragmentSubcomponentBuilder();
          }
        };
    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        new Provider<SplashFragmentSubcomponent.Builder>() {
          @Override
          public final SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public final LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public final ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };

    @Override
    public final void inject(Object instance) {
      // Local cast reused for the three assignments below; any other type throws
      // ClassCastException.
      PreviewActivity activity = (PreviewActivity) instance;
      // The fragment dispatcher is installed first; the later assignments are independent of it.
      activity.fragmentInjector =
          dagger.android.DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(13)
                  .put(HomeMainFragment.class, homeMainFragmentBuilderProvider)
                  .put(HomeFragment.class, homeFragmentBuilderProvider)
                  .put(EngagementFragment.class, engagementFragmentBuilderProvider)
                  .put(StoryInfoFragment.class, storyInfoFragmentBuilderProvider)
                  .put(GalleryFragment.class, galleryFragmentBuilderProvider)
                  .put(AlbumFragment.class, albumFragmentBuilderProvider)
                  .put(StoryViewFragment.class, storyViewFragmentBuilderProvider)
                  .put(SettingsHomeFragment.class, settingsHomeFragmentBuilderProvider)
                  .put(PublishSettingsFragment.class, publishSettingsFragmentBuilderProvider)
                  .put(SplashFragment.class, splashFragmentBuilderProvider)
                  .put(LoginFragment.class, loginFragmentBuilderProvider)
                  .put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider)
                  .put(ChangePasswordFragment.class, changePasswordFragmentBuilderProvider)
                  .build(),
              Collections.emptyMap());
      // Executors from the static call, as in the camera activity injection.
      activity.appExecutors = AppExecutorsProvider.provideAppExecutors();
      // A new factory; its CameraUploadViewModel entry uses the cached camera repository together
      // with the executors provider.
      activity.viewModelFactory = viewModelFactory();
    }

    /**
     * Created only by PreviewActivitySubcomponentBuilder.build().
     */
    private PreviewActivitySubcomponentImpl() {}

    /**
     * Change-password fragment hosted by a PreviewActivity: factory only.
     */
    final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ChangePasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ChangePasswordFragmentSubcomponentImpl() {}
    }

    final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
      private ChangePasswordFragment seedInstance;

      private ChangePasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ChangePasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Forgot-password fragment hosted by a PreviewActivity: factory only.
     */
    final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((ForgotPasswordFragment) instance).viewModelFactory = viewModelFactory();
      }

      private ForgotPasswordFragmentSubcomponentImpl() {}
    }

    final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      private ForgotPasswordFragment seedInstance;

      private ForgotPasswordFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((ForgotPasswordFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl();
      }
    }

    /**
     * Login fragment hosted by a PreviewActivity: factory, preferences and executors.
     */
    final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.preferences = SharedPreferencesProvider.provideSharedPreferences(application);
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private LoginFragmentSubcomponentImpl() {}
    }

    final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      private LoginFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((LoginFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl();
      }
    }

    /**
     * Splash fragment hosted by a PreviewActivity: factory only.
     */
    final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((SplashFragment) instance).viewModelFactory = viewModelFactory();
      }

      private SplashFragmentSubcomponentImpl() {}
    }

    final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      private SplashFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SplashFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl();
      }
    }

    /**
     * Publish-settings fragment hosted by a PreviewActivity: factory only.
     */
    final class PublishSettingsFragmentSubcomponentImpl implements PublishSettingsFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((PublishSettingsFragment) instance).viewModelFactory = viewModelFactory();
      }

      private PublishSettingsFragmentSubcomponentImpl() {}
    }

    final class PublishSettingsFragmentSubcomponentBuilder extends PublishSettingsFragmentSubcomponent.Builder {
      private PublishSettingsFragment seedInstance;

      private PublishSettingsFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((PublishSettingsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PublishSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PublishSettingsFragmentSubcomponentImpl();
      }
    }

    /**
     * Settings-home fragment hosted by a PreviewActivity: factory, shared database and executors.
     */
    final class SettingsHomeFragmentSubcomponentImpl implements SettingsHomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) instance;
        fragment.viewModelFactory = viewModelFactory();
        fragment.database = localDatabaseProvider.get();
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
      }

      private SettingsHomeFragmentSubcomponentImpl() {}
    }

    final class SettingsHomeFragmentSubcomponentBuilder extends SettingsHomeFragmentSubcomponent.Builder {
      private SettingsHomeFragment seedInstance;

      private SettingsHomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((SettingsHomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsHomeFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryViewFragment hosted by a PreviewActivity: executors and factory.
     */
    final class StoryViewFragmentSubcomponentImpl implements StoryViewFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryViewFragment fragment = (StoryViewFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryViewFragmentSubcomponentImpl() {}
    }

    final class StoryViewFragmentSubcomponentBuilder extends StoryViewFragmentSubcomponent.Builder {
      private StoryViewFragment seedInstance;

      private StoryViewFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryViewFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryViewFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryViewFragmentSubcomponentImpl();
      }
    }

    /**
     * AlbumFragment hosted by a PreviewActivity: executors and factory.
     */
    final class AlbumFragmentSubcomponentImpl implements AlbumFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        AlbumFragment fragment = (AlbumFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private AlbumFragmentSubcomponentImpl() {}
    }

    final class AlbumFragmentSubcomponentBuilder extends AlbumFragmentSubcomponent.Builder {
      private AlbumFragment seedInstance;

      private AlbumFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((AlbumFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumFragmentSubcomponentImpl();
      }
    }

    /**
     * GalleryFragment hosted by a PreviewActivity: executors and factory.
     */
    final class GalleryFragmentSubcomponentImpl implements GalleryFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private GalleryFragmentSubcomponentImpl() {}
    }

    final class GalleryFragmentSubcomponentBuilder extends GalleryFragmentSubcomponent.Builder {
      private GalleryFragment seedInstance;

      private GalleryFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((GalleryFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
        }
        return new GalleryFragmentSubcomponentImpl();
      }
    }

    /**
     * StoryInfoFragment hosted by a PreviewActivity: executors and factory.
     */
    final class StoryInfoFragmentSubcomponentImpl implements StoryInfoFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        StoryInfoFragment fragment = (StoryInfoFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private StoryInfoFragmentSubcomponentImpl() {}
    }

    final class StoryInfoFragmentSubcomponentBuilder extends StoryInfoFragmentSubcomponent.Builder {
      private StoryInfoFragment seedInstance;

      private StoryInfoFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((StoryInfoFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StoryInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInfoFragmentSubcomponentImpl();
      }
    }

    /**
     * EngagementFragment hosted by a PreviewActivity: executors and factory.
     */
    final class EngagementFragmentSubcomponentImpl implements EngagementFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        EngagementFragment fragment = (EngagementFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private EngagementFragmentSubcomponentImpl() {}
    }

    final class EngagementFragmentSubcomponentBuilder extends EngagementFragmentSubcomponent.Builder {
      private EngagementFragment seedInstance;

      private EngagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((EngagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EngagementFragment.class.getCanonicalName() + " must be set");
        }
        return new EngagementFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeFragment hosted by a PreviewActivity: executors and factory.
     */
    final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        HomeFragment fragment = (HomeFragment) instance;
        fragment.appExecutors = AppExecutorsProvider.provideAppExecutors();
        fragment.viewModelFactory = viewModelFactory();
      }

      private HomeFragmentSubcomponentImpl() {}
    }

    final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      private HomeFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl();
      }
    }

    /**
     * HomeMainFragment hosted by a PreviewActivity: factory only.
     */
    final class HomeMainFragmentSubcomponentImpl implements HomeMainFragmentSubcomponent {
      @Override
      public final void inject(Object instance) {
        ((HomeMainFragment) instance).viewModelFactory = viewModelFactory();
      }

      private HomeMainFragmentSubcomponentImpl() {}
    }

    final class HomeMainFragmentSubcomponentBuilder extends HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      private HomeMainFragmentSubcomponentBuilder() {}

      /**
       * Same seeding rule as elsewhere: a non-null HomeMainFragment, or an exception before
       * anything is stored.
       */
      @Override
      public final void seedInstance(Object instance) {
        seedInstance = Preconditions.checkNotNull((HomeMainFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // The message would read com.bravazo.stories.home.owner.fragment.HomeMainFragment must be
        // set.
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder for PreviewActivity, created per activity instance by previewActivityBuilderProvider.
   */
  final class PreviewActivitySubcomponentBuilder extends PreviewActivitySubcomponent.Builder {
    private PreviewActivity seedInstance;

    private PreviewActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Null throws NullPointerException and a non-PreviewActivity throws ClassCastException;
      // neither stores a seed.
      seedInstance = Preconditions.checkNotNull((PreviewActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Throws IllegalStateException naming PreviewActivity when build() runs unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivitySubcomponentImpl();
    }
  }

  /**
   * Collects the inputs to the component before it exists. Only application(...) has a setter
   * here; appModule is a package-private field that build() fills with a new ApiSettings if it is
   * still null.
   */
  static final class AppComponentBuilder implements AppInitializer.Builder {
    /**
     * Left null unless code in the same package assigns it; build() then supplies a default.
     */
    ApiSettings appModule;
    /**
     * Required. build() refuses to continue while this is null.
     */
    Application application;

    /**
     * Private; instances come only from AppComponentImpl.builder().
     */
    private AppComponentBuilder() {}

    /**
     * Fills in defaults, validates, then constructs, in that order. Because the default appModule
     * is assigned before the Application check, a failing build() still leaves appModule set on
     * this builder.
     */
    @Override
    public final AppInitializer build() {
      if (appModule == null) {
        // A new ApiSettings with its own defaults, used only when no settings were supplied.
        appModule = new ApiSettings();
      }
      if (application == null) {
        // The message is the canonical name plus " must be set", that is android.app.Application
        // must be set.
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the private constructor, which reads appModule and application from
      // it directly.
      return new AppComponentImpl(this);
    }

    @Override
    public final AppInitializer.Builder application(Application application) {
      // Rejects null right away with NullPointerException, so the later check in build() only
      // fails when this method was never called.
      this.application = Preconditions.checkNotNull(application);
      // Returns this builder so that calls can be chained, as in
      // builder().application(app).build().
      return this;
    }
  }
}
