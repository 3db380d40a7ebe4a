/*
 * Annotation processor that, in each round, gathers the uris named by @Link on classes and by
 * @LinkObject on methods, then writes a LinkLoader class whose load() calls LinkRegister.registry
 * once per uri. process collects LinkAnnotatedElement records through processLink and then
 * processLinkObject, so @Link entries come before @LinkObject entries in the generated load().
 * generateLinkLoader turns the records into JavaPoet statements. The output package comes from the
 * applicationId option read in init, with a fixed fallback. Misuse is reported as compile errors
 * through the Messager.
 */
package com.misalia.android.linkrouter.compiler;

import com.misalia.android.linkrouter.LinkEntryType;
import com.misalia.android.linkrouter.annotation.DoNotStrip;
import com.misalia.android.linkrouter.annotation.Link;
import com.misalia.android.linkrouter.annotation.LinkObject;
import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;

/**
 * annotation processor for @Link and @LinkObject
 * creates the generated LinkLoader, which registers a
 * LinkEntry(String uri, LinkEntryType type, Class clazz, String method)
 * for every annotated uri
 *
 */
@AutoService(Processor.class)
public class LinkRouterProcessor extends AbstractProcessor {

    /**
     * Option key, passed to javac as -AapplicationId=..., whose value becomes the prefix of the
     * generated package.
     */
    private static final String PARAM_APPLICATION_ID = "applicationId";
    /**
     * file util
     */
    private Filer filer;
    /**
     * message print
     */
    private Messager messager;
    /**
     * element util
     */
    private Elements elementUtils;
    /**
     * package name
     */
    private String applicationId;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // init runs before any process call, so filer and messager are ready by the time process
        // and error use them.
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
        // A missing or blank option falls back to a fixed package; otherwise the trimmed value is
        // used. With the fallback, LinkLoader goes into com.misalia.android.linkrouter.linkroutergen.
        if (processingEnv.getOptions() == null
                || processingEnv.getOptions().size() == 0
                || processingEnv.getOptions().get(PARAM_APPLICATION_ID) == null
                || processingEnv.getOptions().get(PARAM_APPLICATION_ID).trim().length() == 0) {
            applicationId = "com.misalia.android.linkrouter";
        } else {
            applicationId = processingEnv.getOptions().get(PARAM_APPLICATION_ID).trim();
        }
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Supported annotations are given by canonical name, which is the form the processing API
        // matches against.
        Set<String> set = new LinkedHashSet<>();
        set.add(Link.class.getCanonicalName());
        set.add(LinkObject.class.getCanonicalName());
        return set;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // A fresh list each round, so only elements reported in this round reach the generated
        // file.
        List<LinkAnnotatedElement> annotateInfo = new ArrayList<>();

        processLink(roundEnvironment, annotateInfo);

        processLinkObject(roundEnvironment, annotateInfo);

        // When a round finds no annotated elements, no file is written, so rounds without @Link or
        // @LinkObject produce nothing.
        if (!annotateInfo.isEmpty()) {
            try {
                generateLinkLoader(annotateInfo);
            } catch (IOException e) {
                // The Filer's IOException becomes a compile error, and its message text is
                // dropped.
                messager.printMessage(Diagnostic.Kind.ERROR, "Error creating file");
            } catch (RuntimeException e) {
                messager.printMessage(Diagnostic.Kind.ERROR, "Internal error during annotation processing: " + e.getClass().getSimpleName());
            }
        }

        // Returning true claims @Link and @LinkObject, so no later processor is offered them.
        return true;
    }

    /**
     * retrieve annotate info of @Link classes
     */
    private void processLink(RoundEnvironment roundEnvironment, List<LinkAnnotatedElement> annotateInfo) {
        Set<? extends Element> links = roundEnvironment.getElementsAnnotatedWith(Link.class);
        for (Element e : links) {
            //Check class
            if (e.getKind() != ElementKind.CLASS) {
                error(e, "Only classes can be annotated with @%s", Link.class.getSimpleName());
                continue;
            }

            Link annotation = e.getAnnotation(Link.class);

            // One record per string in value(): two uris yield two records for the same class, and
            // an empty array yields none.
            for (String path : annotation.value()) {
                annotateInfo.add(new LinkAnnotatedElement(path, e, LinkEntryType.Link));
            }
        }
    }

    /**
     * retrieve annotate info of @LinkObject methods
     */
    private void processLinkObject(RoundEnvironment roundEnvironment, List<LinkAnnotatedElement> annotateInfo) {
        Set<? extends Element> linkObjects = roundEnvironment.getElementsAnnotatedWith(LinkObject.class);
        for (Element e : linkObjects) {

            //Check method
            if (e.getKind() != ElementKind.METHOD) {
                error(e, "Only methods can be annotated with @%s", LinkObject.class.getSimpleName());
                continue;
            }
            // There is no continue here, unlike the kind check above, so this method's uris are
            // still collected after the error is printed.
            if (!e.getModifiers().contains(Modifier.STATIC)) {
                error(e, "Only static methods can be annotated with @%s", LinkObject.class.getSimpleName());
            }

            LinkObject annotation = e.getAnnotation(LinkObject.class);

            for (String path : annotation.value()) {
                annotateInfo.add(new LinkAnnotatedElement(path, e, LinkEntryType.LinkObject));
            }
        }
    }

    /**
     * Formats the message with args and attaches the diagnostic to the element, so the compiler
     * points at its source position.
     */
    private void error(Element element, String message, Object... args) {
        messager.printMessage(Diagnostic.Kind.ERROR, String.format(message, args), element);
    }

    /**
     * generate LinkLoader
     */
    private void generateLinkLoader(List<LinkAnnotatedElement> annotateInfo)
            throws IOException {
        // init method
        MethodSpec.Builder loadMethodBuilder = MethodSpec.methodBuilder("load")
                .addAnnotation(DoNotStrip.class)
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .returns(void.class);

        // Each record becomes one registry statement. $S quotes the uri and the method, with a
        // null method emitted as the literal null, $L inlines the enum constant path, and $T emits
        // the class reference with an import.
        for (LinkAnnotatedElement ee : annotateInfo) {
            // Builds a fully qualified enum reference from the entry type's toString(), for
            // example ending in LinkEntryType.Link for a @Link record.
            String entryType = "com.misalia.android.linkrouter.LinkEntryType." + ee.getAnnotationType().toString();
            ClassName activity = ClassName.get(ee.getActivityElement());
            //method is null for @Link entries
            String method = ee.getMethod() == null ? null : ee.getMethod();
            loadMethodBuilder.addStatement("com.misalia.android.linkrouter.LinkRegister.registry(new com.misalia.android.linkrouter.LinkEntry($S, $L, $T.class, $S))", ee.getUri(), entryType, activity, method);
        }

        // load() is an instance method, not a static one, so running it requires a LinkLoader
        // object.
        TypeSpec linkLoader = TypeSpec.classBuilder("LinkLoader")
                .addAnnotation(DoNotStrip.class)
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .addMethod(loadMethodBuilder.build())
                .build();

        // The package is applicationId plus ".linkroutergen"; for applicationId com.example.app
        // the class is com.example.app.linkroutergen.LinkLoader.
        JavaFile javaFile = JavaFile.builder(applicationId + ".linkroutergen", linkLoader)
                .addFileComment("Generated code from LinkRouter. Do not modify!")
                .build();

        // Asking the Filer to create the same class twice in one build makes it throw, and process
        // reports that as "Error creating file".
        javaFile.writeTo(filer);
    }
}
